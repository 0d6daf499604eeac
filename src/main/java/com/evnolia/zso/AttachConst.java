package com.evnolia.zso;

/**
 * Constants for setting up the {@link AttachLayout} layout manager.
 * <p>
 * See also the {@link AttachLayout} Javadoc comments describing the constraints set up
 * by the application prior to adding a component to a panel.
 */

public interface AttachConst {

    /**
     * used to disconnect a component edge
     */
    public final static int ATTACH_NONE = 0;

    /**
     * used to attach a component to the edge of the top, bottom, left or right side
     * of the container.
     */
    public final static int ATTACH_FORM = 1;

    /**
     * used to attach a component to the edge of the top, bottom, left or right side
     * of the container. Same as ATTACH_FORM
     */
    public final static int ATTACH_CONTAINER = 1;

    /**
     * used to attach a component to the opposite edge of the top, bottom, left or rigth side
     * of the container.
     */
    public final static int ATTACH_OPPOSITE_FORM = 2;

    /**
     * used to attach a component to the opposite edge of the top, bottom, left or rigth side
     * of the container. Same as ATTACH_OPPOSITE_FORM
     */
    public final static int ATTACH_OPPOSITE_CONTAINER = 2;

    /**
     * used to attach a component to another component in the container.
     */
    public final static int ATTACH_COMPONENT = 3;

    /**
     * used to attach a component to the opposite edge of another component in the form.
     */
    public final static int ATTACH_OPPOSITE_COMPONENT = 4;

    /**
     * used to attach a component positionwise, in relatin to the container dimensions.
     * This is the equivalent of using a percentage in the attachment.
     */
    public final static int ATTACH_POSITION = 5;

    /**
     * used to used to specify the inservt value for the edge of the container.
     */
    public final static int ATTACH_INSET = 6;

    /**
     * horizontal space constant
     */
    public final static int HORIZONTAL_SPACING = 5;

    /**
     * alias for horizontal space constant
     */
    public final static int HORIZ_SPACING = HORIZONTAL_SPACING;

    /**
     * vertical space constant
     */
    public final static int VERTICAL_SPACING = 5;
}
