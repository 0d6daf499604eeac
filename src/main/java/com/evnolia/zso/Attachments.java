package com.evnolia.zso;

import java.awt.Component;

/**
 * The Attachments class represents attachment specifications to be used for positioning constraints by the {@link AttachLayout} manager.   
 * The Attachments object is supplied by the application when adding a component and 
 * can be reused for successive objects, since the layout keeps a copy.   See the {@link AttachLayout} Javadoc comments describing the constraints set up
 * by the application prior to adding a component to a panel.
 */
public class Attachments implements AttachConst, Cloneable 
{
	/** one of the ATTACH constants */
	public int topAttachment;
	public int bottomAttachment;
	public int leftAttachment;
	public int rightAttachment;
	/** like a spreadsheet, default to last added component when null */
	public Component bottomComponent;	
	public Component topComponent;	
	public Component leftComponent;	
	public Component rightComponent;	
	/** offset unit is pixels, position unit is the layout's position scale (percent by default) */
	public int topOffset;
	public int bottomOffset;
	public int leftOffset;
	public int rightOffset;
	
	/**
	 * Positions are read only for edges set to ATTACH_POSITION. Offsets are ignored for those
	 * edges.
	 */
	public int bottomPosition;
	public int leftPosition;
	public int rightPosition;
	public int topPosition;
	
	
	/**
	 *  Resets (clears) the attachments to empty.
	 */
	public void clear()
	{
		topAttachment = ATTACH_NONE;
		leftAttachment = ATTACH_NONE;
		rightAttachment = ATTACH_NONE;
		bottomAttachment = ATTACH_NONE;
		topComponent = null;
		leftComponent = null;
		rightComponent = null;
		bottomComponent = null;
		topOffset  = 0;
		bottomOffset = 0;
		leftOffset = 0;
		rightOffset = 0;
		topPosition  = 0;
		bottomPosition = 0;
		leftPosition = 0;
		rightPosition = 0;
	}
	
	/**
	 * A shallow copy: the ints are copied and the component references are shared.
	 */
	public Object clone()
	{	
		try 
		{
			return super.clone();
		}
		catch( CloneNotSupportedException e )
		{
			// This cannot be reached, because the class implements Cloneable.
			throw new InternalError();
		}
	}
}
