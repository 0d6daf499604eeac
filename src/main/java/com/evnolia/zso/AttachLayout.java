/*
 * Lays out a container's components by working out each component's four edges from its
 * Attachments, in the order the components were added. calculateLayoutSize makes one pass over the
 * components list. Each rectangle comes from the container size and insets, the spacing, and the
 * rectangles already computed for earlier components. The pass returns the furthest right and
 * bottom extent, and in LAYOUT mode it also applies the bounds. layoutContainer runs that pass
 * and, when a dimension is floating, grows the container to the extent and lays out the parent
 * again; lastSize stops it growing again after the container has shrunk.
 */
package com.evnolia.zso;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
* Layout manager that positions components by attaching their edges to the
* container, to other components or to relative positions in the container.
* Each component is added with an {@link Attachments} object describing its
* attachments.  Components may only attach to components added before them.
**/

public class AttachLayout implements LayoutManager2, AttachConst
{
	/**
	 * When true, every sizing and layout step prints a trace to System.out.
	 */
	public boolean debug = false;
	private static boolean jdk1_1_6;
	
	static 
	{
		String jvm = System.getProperty("java.version");
		// The test is a substring search, so "1.1.6" anywhere in the java.version property sets
		// the flag.
		jdk1_1_6 = jvm.lastIndexOf("1.1.6") != -1;
		// Prints a banner line to standard output once, when the class is loaded.
		System.out.println( "AttachLayout:  Copyright 2000 Example Widgets Ltd\n               Copyright 1997 Sample Devices Group" );
	}
	/*
	* calculate min, max, preferred or actual layout size
	*/
	
	private static final int MIN = 1;
	/**
	 * MIN, MAX and PREFERRED choose which component size feeds the pass; LAYOUT uses the preferred
	 * size and also sets the component bounds.
	 */
	private static final int MAX = 2;
	private static final int PREFERRED = 3;
	private static final int LAYOUT = 4;
	/** Attachment spacings */
	private int horizontalSpacing;
	private int verticalSpacing;
	
	/**
	 * Divisor for ATTACH_POSITION: with 100, a topPosition of 50 in an area 200 pixels high inside
	 * the border gives border.top + 100.
	 */
	private int positionScale = 100;
	/**
	 * Keyed by component; each value is the clone made in addLayoutComponent, so callers can reuse
	 * one Attachments object.
	 */
	private HashMap constraints;		// hash table of Attachments
	/**
	 * Order matters because an edge can only attach to a component whose rectangle was already
	 * computed earlier in the same pass.
	 */
	private List  components;			// list components added, we need order
	/**
	 * Cleared by the first layoutContainer call; until then, invalidateLayout may also reset the
	 * floating flags.
	 */
	private boolean firstLayout = true;
	private boolean floatingWidth = true;
	private boolean floatingHeight = true;
	/**
	 * Bounds left by the previous layoutContainer, used to tell whether the container has shrunk
	 * since then.
	 */
	private Dimension lastSize = new Dimension( 0, 0 );
	
	/**
	* Horizontal spacing between attached components and from the container edges.
	*/
	
	public void setHorizontalSpacing( int n )
	{
		// Only stores the value; it is used by the next size or layout pass.
		horizontalSpacing = n;
	}
	
	public int getHorizontalSpacing()
	{
		return horizontalSpacing;
	}
	
	/**
	* Vertical spacing between attached components and from the container edges.
	*/
	
	public void setVerticalSpacing( int n )
	{
		verticalSpacing = n;
	}
	
	public int getVerticalSpacing()
	{
		return verticalSpacing;
	}
	
	/**
	* Sets the scale of the position attachments.
	* 100 is the default and gives positions in percent.
	*/
	
	public void setPositionScale( int n )
	{
		// Must be non-zero when any edge uses ATTACH_POSITION, because the position is divided by
		// it with integer division.
		positionScale = n;
	}
	
	public int getPositionScale()
	{
		return positionScale;
	}
	
	/** 
	*Set the width and height floating.  A floating width or height grows the container
	*to fit the laid out components.  Setting both to false keeps the container size.
	*/
	
	public void setFloating( boolean b )
	{
		// Before the first layoutContainer call, these flags are replaced by the zero-size test
		// there.
		floatingWidth = b;
		floatingHeight = b;
	}
	
	/** constructor */
	
	public AttachLayout()
	{
		components = new ArrayList();
		constraints = new HashMap();
		// Both default to 5 from AttachConst.
		horizontalSpacing = HORIZONTAL_SPACING;
		verticalSpacing = VERTICAL_SPACING;
	}
	
	/** constructor to set the space between components */
	
	public AttachLayout( int hSpacing, int vSpacing )
	{
		// Runs the no-argument constructor first, so the component list and constraint map exist
		// before the spacing is overwritten.
		this();
		this.horizontalSpacing = hSpacing;
		this.verticalSpacing = vSpacing;
	}
	
	// Layout Manger routines
	public void addLayoutComponent( Component c, Object fc )
	{
		// A null constraint fails instanceof too, so it is rejected with the "null" text in the
		// message.
		if( !(fc instanceof Attachments) )
			throw new IllegalArgumentException( "addLayoutComponent: 2nd parameter Must be AttachConstriants, was: " + (fc == null ? "null" : fc.getClass().getName()) );	
		// Adding the same component twice appends it to the list twice and replaces its map entry,
		// so the pass visits it twice.
		components.add( c );
		// The shallow clone keeps the constraints separate from the caller's object but shares the
		// referenced components.
		constraints.put( c, ((Attachments) fc).clone() );
	}
	
	/** Not supported; use addLayoutComponent( Component, Object ) */
	
	public void addLayoutComponent( String name, Component comp )
	{
		// The string-keyed form always throws, so components must be added with an Attachments
		// constraint.
		throw new IllegalArgumentException( "deprecated addLayoutComponent" );
	}
	
	public void removeLayoutComponent( Component c )
	{
		// Components added later that named this one explicitly will get IllegalArgumentException
		// on the next pass; those with null references now attach to whatever precedes them.
		constraints.remove( c );
		components.remove( c );
	}
	
	public Dimension preferredLayoutSize(Container target) 
	{
		if( debug ) System.out.println( "!!!!!!!! preferredLayoutSize " + getComponentName(target, true) );
		Dimension dim = calculateLayoutSize( target, PREFERRED );
		if( debug ) System.out.println( "------ done preferredLayoutSize " + target.getName() + " " + dim );
		return dim;
	}
	
	public Dimension minimumLayoutSize(Container target) 
	{
		if( debug ) System.out.println( "minimumLayoutSize " + getComponentName(target, true) );
		return calculateLayoutSize( target, MIN );
	}
	
	public void invalidateLayout(Container target) 
	{
		if( debug ) System.out.println( "invalidateLayout " + getComponentName(target, true) );
		// Casts the target's installed layout, so the target must use an AttachLayout, or a
		// ClassCastException is thrown.
		AttachLayout fl = (AttachLayout) target.getLayout();
		// After the first layout the floating flags are no longer changed here.
		if( fl.firstLayout )
		{
			Dimension size = target.getSize();
			fl.floatingWidth = size.width == 0;			
			fl.floatingHeight = size.height == 0;			
		}
	} 
	
	public Dimension maximumLayoutSize(Container target) 
	{
		return calculateLayoutSize( target, MAX );
	}
	
	public float getLayoutAlignmentX(Container parent) 
	{ 
		// Both alignments report centered.
		return 0.5f; 
	} 
	
	public float getLayoutAlignmentY(Container parent) 
	{ 
		return 0.5f; 
	} 
	
	public void layoutContainer(Container container) 
	{
		if( debug ) System.out.println( "\n@@@@@@@@@ layoutContainer " + getComponentName(container, true) );
		// Holds the AWT tree lock so the component list and bounds do not change during the pass.
		synchronized (container.getTreeLock()) 
		{
			Dimension size = container.getSize();				// actual size container was sized to
			int maxWidth = 0;
			int maxHeight = 0;
			// A container with no size yet floats in that dimension and grows to fit its content;
			// a container that already has a size keeps it.
			if( firstLayout )
			{
				firstLayout = false;
				floatingWidth = size.width == 0;
				floatingHeight = size.height == 0;
			}
			if( debug )
			{
				System.out.println( "\n\nLaying " +  getComponentName(container, true) + " " );
				System.out.println( "  floating width  height " + floatingWidth + " " + floatingHeight );
				System.out.println( "  last size " + lastSize );
				String s = container.getParent().isValid() ? "valid" : "invalid";
				System.out.println( "parent " + getComponentName(container.getParent(),  true) + " " + s );
			}
			
			Rectangle rect = container.getParent().getBounds();	// parent bounds
			if( rect.width > 0 && rect.height <= 0 )
			{
				// a parent with width but no height is not handled
			}
			
			// This pass sets the child bounds and returns the extent the children need.
			Dimension max = calculateLayoutSize( container, LAYOUT );
			
			maxWidth = max.width;
			maxHeight = max.height;
			
			boolean change = false;
			rect = container.getBounds();
			// grow the container to fit when floating
			if( floatingHeight )
			{
				if( debug ) System.out.println( "container " + rect + " max Height " + maxHeight );
				if( rect.height < maxHeight )
				{
					// Grows only if the container has not shrunk since the last layout: last
					// height 300, now 250, needed 280 leaves 250 in place.
					if( lastSize.height <= rect.height )
					{
						rect.height = maxHeight;
						change = true;
						if( debug ) System.out.println( "set height to  " + maxHeight );
					}
				}
			}
			
			if( floatingWidth )
			{
				if( debug ) System.out.println( "container " + rect + " max Width " + maxWidth );
				if( rect.width < maxWidth )
				{
					if( lastSize.width <= rect.width )
					{
						rect.width = maxWidth;
						change = true;
						if( debug ) System.out.println( "set width to  " + maxWidth );
					}
				}
			}
			
			if( change )
			{
				if( debug )
				{
					System.out.println( "layout change " + getComponentName(container, true) + " to " + rect );
					System.out.println( "parent " + getComponentName(container.getParent(),  true) );
				}
				// The container is laid out again at its new size, then its parent, so that
				// siblings take the new bounds into account.
				container.setBounds( rect );
				container.validate();
				if( !jdk1_1_6 )
				{
					container.getParent().doLayout();
				}
				else							// JDK 1.1.6 validates the parent instead
				{
					container.getParent().validate();
				}
			}
			
			// Recorded whether or not the container changed, for the shrink test on the next
			// layout.
			lastSize.width = rect.width;
			lastSize.height = rect.height;
		}
		if( debug ) System.out.println( "******** done layoutContainer " + getComponentName(container, true) + "\n" );
	}
	
	private Dimension calculateLayoutSize(Container container, int sizeType ) 
	{
		synchronized (container.getTreeLock()) 
		{
			// Holds only the components already processed, which is why an edge attached to a
			// later component is reported as a forward reference.
			HashMap componentBounds = new HashMap();	// key is component, data is rectangle(bounds)
			Dimension size = container.getSize();	// actual size container was sized to
			Insets border = container.getInsets();
			int borderWidth = border.left + border.right;
			int borderHeight = border.top + border.bottom;
			// Area inside the border used to scale ATTACH_POSITION values; container spacing is
			// not subtracted.
			int positionWidth = size.width - borderWidth;
			int positionHeight = size.height - borderHeight;
			
			if( debug ) System.out.println( "container insets " + border );
			// Edges with a null component attach to the component processed just before.
			Component lastComponent = null;
			int maxWidth = 0;
			int maxHeight = 0;
			
			for (int i = 0; i < components.size(); i++) 
			{
				// -1 marks an edge as unset; the fill-in step later treats x and y below 0, and x1
				// and y1 at 0 or below, as unset.
				int x = -1;
				int y = -1;
				int x1 = -1;
				int y1 = -1;
				Component c = (Component) components.get(i);
				Attachments fc = (Attachments) constraints.get( c );
				// Current bounds; a non-zero width or height is preferred over the chosen size
				// when filling unset edges.
				Rectangle rect = c.getBounds();
				if( debug ) System.out.println( "\n  starting " + getComponentName(c, true) + " " + ( c.isValid() ? "valid" : "invalid " + (c.isVisible() ? "visible" : "not visible")) );
				Dimension preferredSize = null;
				
				if( sizeType == PREFERRED || sizeType == LAYOUT ) 
					preferredSize = c.getPreferredSize();
				else if( sizeType == MIN ) 
					preferredSize = c.getMinimumSize();
				else if( sizeType == MAX ) 
					preferredSize = c.getMaximumSize();
				if( debug )
				{
					
					String s = "actual";
					if( sizeType == PREFERRED )
						s = "preferred";
					else if( sizeType == MIN )
						s = "minimum";
					else if( sizeType == MAX )
						s = "maximum";
					System.out.println(  getComponentName(c, true) + " " + s + "Size " + preferredSize );
				}
				
				// determine top, left  bottom and top hard coordinates
				Insets insets = new Insets( border.top + verticalSpacing, border.left + horizontalSpacing, border.bottom + verticalSpacing, border.right + horizontalSpacing );
				
				int offset = fc.topOffset;
				Component attachComponent = fc.topComponent;
				if( attachComponent == null )	// default to last component
					attachComponent = lastComponent;
					
					switch( fc.topAttachment )
					{
					case ATTACH_NONE:
						break;
					case ATTACH_FORM:
						// Border top 0, spacing 5 and offset 10 give y = 15.
						y = insets.top + offset;
						break;	
					case ATTACH_OPPOSITE_FORM:
						// Height 200, offset 30 and bottom inset 5 put the top edge at 165.
						y = size.height - offset - insets.bottom;
						break;
					case ATTACH_COMPONENT:
					case ATTACH_OPPOSITE_COMPONENT:
						if( attachComponent == null )	
							throw new IllegalArgumentException( "AttachLayout: topComponent is null for " + getComponentName(c) );
						Rectangle cRect = (Rectangle) componentBounds.get( attachComponent );
						if( cRect == null )		// component is not on our panel
							throw new IllegalArgumentException( "AttachLayout: topComponent " + getComponentName(attachComponent) + " of " + getComponentName(c) + " is not in container " + getComponentName(container) + " or is a forward reference" );
						if( fc.topAttachment == ATTACH_COMPONENT )
						{
							// Below the other component plus spacing: y 10, height 20, offset 0
							// and spacing 5 give 35.
							y = cRect.y + cRect.height + offset + verticalSpacing;
						}
						else
						{
							// The opposite case aligns the two top edges instead.
							y = cRect.y + offset;
						}
						break;						
					case ATTACH_POSITION:
						y = border.top + (fc.topPosition * positionHeight) / positionScale;
						break;
					case ATTACH_INSET:
					{
						// Leaves y unset and only moves the top inset, which the adjustment
						// further on uses.
						insets.top = offset + border.top;
					}
					break;
				}				
				
				// left hard coordinate
				offset = fc.leftOffset;
				attachComponent = fc.leftComponent;
				if( attachComponent == null )
					attachComponent = lastComponent;
				switch( fc.leftAttachment )
				{
				case ATTACH_NONE:
					break;
				case ATTACH_FORM:
					x = insets.left + offset;
					break;	
				case ATTACH_OPPOSITE_FORM:
					x = size.width - offset - insets.right;
					break;
				case ATTACH_COMPONENT:
				case ATTACH_OPPOSITE_COMPONENT:
					if( attachComponent == null )	
						throw new IllegalArgumentException( "AttachLayout: leftComponent is null for " + getComponentName(c) );
					Rectangle cRect = (Rectangle) componentBounds.get( attachComponent );
					if( cRect == null )		// component is not on our panel
						throw new IllegalArgumentException( "AttachLayout: leftComponent " + getComponentName(attachComponent) + " of " + getComponentName(c) + " is not in container " + getComponentName(container) + " or is a forward reference" );
					if( fc.leftAttachment == ATTACH_COMPONENT )
					{
						// Right of the other component, with the same arithmetic as the top
						// attachment.
						x = cRect.x + cRect.width + offset + horizontalSpacing;
					}
					else
					{
						x = cRect.x + offset;
					}
					break;						
				case ATTACH_POSITION:
					x = border.left + (fc.leftPosition * positionWidth) / positionScale;
					break;
				case ATTACH_INSET:
				{
					insets.left = offset + border.left;
				}
				break;
			}				
			
			// right hard coordinate
			offset = fc.rightOffset;
			attachComponent = fc.rightComponent;
			if( attachComponent == null )
				attachComponent = lastComponent;
			switch( fc.rightAttachment )
			{
			case ATTACH_NONE:
				break;
			case ATTACH_FORM:
				{
					insets.right = border.right + offset + horizontalSpacing;
					// Width 100, spacing 5 and a border of 0 give a right edge of 95.
					x1 = size.width - insets.right;
					// With no left edge and too little room, the right edge moves out so the full
					// width fits: a width of 120 with left inset 5 gives x1 = 125 and x = 5.
					if( x < 0 )
					{
						int width = rect.width;
						if( width == 0 ) width = preferredSize.width;
						if( x1 < width + insets.left )
						{
							x1 = width + insets.left;
							x = x1 - width;
						}
					}
					if( rect.width > size.width && debug )
						System.out.println( "@@ component bigger than container " + rect.width + " " + size.width );
				}
				break;	
			case ATTACH_OPPOSITE_FORM:
				// Places the right edge near the container's left border.
				x1 = border.left + offset + horizontalSpacing;
				break;
			case ATTACH_COMPONENT:
			case ATTACH_OPPOSITE_COMPONENT:
				if( attachComponent == null )	
					throw new IllegalArgumentException( "AttachLayout: rightComponent is null for " + getComponentName(c) );
				Rectangle cRect = (Rectangle) componentBounds.get( attachComponent );
				if( cRect == null )		// component is not on our panel
					throw new IllegalArgumentException( "AttachLayout: rightComponent " + getComponentName(attachComponent) + " of " + getComponentName(c) + " is not in container " + getComponentName(container) + " or is a forward reference" );
				if( fc.rightAttachment == ATTACH_COMPONENT )
				{
					// The right edge sits left of the other component by the offset plus spacing.
					x1 = cRect.x - offset - horizontalSpacing;
					insets.right += offset;
					int width = rect.width;
					if( width == 0 ) width = preferredSize.width;
					// If the component does not fit, it starts at the left inset at its own width,
					// and the right inset grows to cover the components it is chained to.
					if( x1 < width + insets.left )
					{
						x = insets.left;
						x1 = x + width;
						insets.right = cRect.width + offset + ( horizontalSpacing * 2 ); // recalc inset
						// add the widths of the chain of components attached by their right edge
						Component rc = attachComponent;
						Attachments ra = (Attachments) constraints.get( rc );
						int n = components.indexOf( rc );
						while( ra.rightAttachment == ATTACH_COMPONENT )
						{
							// Steps to the component added just before the current one in the
							// list, adding its width until a component's right edge is not
							// attached to another.
							rc = (Component) components.get( --n );
							Rectangle r = (Rectangle) componentBounds.get( rc );
							insets.right += r.width + horizontalSpacing + ra.rightOffset;
							ra = (Attachments) constraints.get( rc );
						}
						
					}
					
				}
				else
				{
					// Aligns the right edge with the other component's right edge, plus the
					// offset.
					x1 = cRect.x + cRect.width + offset;
					insets.right = offset;
				}
				break;				
			case ATTACH_POSITION:
				x1 = border.left + (fc.rightPosition * positionWidth) / positionScale;
				insets.right = border.right;
				break;
			case ATTACH_INSET:
			{
				insets.right = offset + border.right;
			}
			break;
		}				
		
		
		offset = fc.bottomOffset;
		attachComponent = fc.bottomComponent;
		if( attachComponent == null )
			attachComponent = lastComponent;
		switch( fc.bottomAttachment )
		{
		case ATTACH_NONE:
			break;
		case ATTACH_FORM:
			insets.bottom = border.bottom + offset + verticalSpacing;
			y1 = size.height - insets.bottom;
			if( rect.height > size.height )
			{
				if( debug ) System.out.println( "@@ component bigger than container " + rect.height + " " + size.height );
				// If the component is taller than the container and the container has not shrunk,
				// the component keeps its own height so that a floating container can grow to show
				// it.
				if( lastSize.height <= size.height )
				{
					// the container has not shrunk: keep the component's own
					// height so the container can grow to show it
					y1 = y + rect.height;
				}
			}
			break;	
		case ATTACH_OPPOSITE_FORM:
			y1 = border.top + offset + verticalSpacing;
			break;
		case ATTACH_COMPONENT:
		case ATTACH_OPPOSITE_COMPONENT:
			if( attachComponent == null )	
				throw new IllegalArgumentException( "AttachLayout: bottomComponent is null for " + getComponentName(c) );
			Rectangle cRect = (Rectangle) componentBounds.get( attachComponent );
			if( cRect == null )		// component is not on our panel
				throw new IllegalArgumentException( "AttachLayout: bottomComponent " + getComponentName(attachComponent) + " of " + getComponentName(c) + " is not in container " + getComponentName(container) + " or is a forward reference" );
			if( fc.bottomAttachment == ATTACH_COMPONENT )
			{
				// The bottom edge sits above the other component by the offset plus spacing.
				y1 = cRect.y - offset - verticalSpacing;
				insets.bottom = maxHeight - y1;
			}
			else
			{
				// The opposite case aligns the two bottom edges.
				y1 = cRect.y + cRect.height + offset;
			}
			break;						
		case ATTACH_POSITION:
			y1 = border.top + (fc.bottomPosition * positionHeight) / positionScale;
			insets.bottom = border.bottom;
			break;
		case ATTACH_INSET:
		{
			insets.bottom = offset + border.bottom;
		}
		break;
	}				
	
	// fill in coordinates not set by an attachment from the current or preferred size
	
	if( x1 <= 0 )
	{
		if( x < 0 )
			x = rect.x;
		if( rect.width > 0 )
			x1 = x + rect.width;
		else
			x1 = x + preferredSize.width;
	}
	if( y1 <= 0 )
	{
		if( y < 0 )
			y = rect.y;
		if( rect.height > 0 )
			y1 = y + rect.height;
		else
			y1 = y + preferredSize.height;
	}
	if( x < 0 )
	{
		if( rect.width > 0 )
			x = x1 - rect.width;
		else
			x = x1 - preferredSize.width;
	}
	if( y < 0 )
	{
		if( rect.height > 0 )
			y = y1 - rect.height;
		else
			y = y1 - preferredSize.height;
		// A top edge computed from the bottom edge is clamped to 0.
		if( y < 0 )
			y = 0;
	}
	
	
	
	// adjust insets left and top to be greater than or equal to any previous.
	// this is so we surround everything in the insets even when
	// overlapping in the middle
	if( fc.topAttachment != ATTACH_INSET )
		insets.top = y;
	else if( y < insets.top )		// expand
	{
		// Moves the component down to the inset and keeps its height: with inset 20 and y 5, both
		// edges move by 15.
		y1 += insets.top - y;	// incr bottom
		y = insets.top;
	}
	if( fc.leftAttachment != ATTACH_INSET )
		insets.left = x;
	else if( x < insets.left )	// expand
	{
		x1 += insets.left - x;
		x = insets.left;
	}
	
	// constraints allow attaching the right or the bottom but we only use 
	// x,y,width and height.  So we'll let complete the rect here.
	
	Rectangle newRect = new Rectangle( x, y, x1 - x, y1 - y );
	
	if( debug )
	{
		System.out.println( "  component bounds change " + !rect.equals( newRect ) );
		System.out.println( "  bounds: " + getComponentName(c, true) + " " + newRect );
		System.out.println( "  insets " + insets + " maxWidth " + maxWidth );
	}
	
	// Negative sizes from crossed edges are clamped to zero.
	if( newRect.width < 0 )
		newRect.width = 0;
	if( newRect.height < 0 )
		newRect.height = 0;
	
	// Only the LAYOUT pass changes components; the other modes only measure.
	if( sizeType == LAYOUT )
	{
		// only set bounds that changed
		if( !rect.equals( newRect ) )
			c.setBounds( newRect );
	}
	// Stored before the extent is updated, so later components attach to the visible rectangle,
	// not to it plus its insets.
	componentBounds.put( c, newRect );	// later components may attach to this one
	// The extent adds the right and bottom insets, so a right edge of 95 with inset 5 counts as
	// 100; zero-size components add nothing.
	if( newRect.width != 0 )		
		x1 += insets.right;
	if( newRect.height != 0 ) 
		y1 += insets.bottom;
	if( newRect.width > 0 && x1 > maxWidth )
	{
		if( debug ) System.out.println( " maxWidth " + maxWidth + " to " + x1 + " " +  getComponentName(container, true) );
		maxWidth = x1;
	}
	if( newRect.height > 0 && y1 > maxHeight )
	{
		if( debug ) System.out.println( " maxHeight " +  maxHeight + " to "+ y1 + " " + getComponentName(container, true) );
		maxHeight = y1;
	}
	
	// Becomes the default attachment target for the next component.
	lastComponent = c;
	if( debug ) System.out.println();
}
// Returns the furthest right and bottom extent; no further border is added because the positions
// already include it.
return new Dimension(maxWidth, maxHeight);
		}
	}
	
	private String getComponentName( Component c )
	{
		return getComponentName( c, false );
	}
	
	/**
	 * Builds a label for debug output and exception messages from button or label text, otherwise
	 * from the component name, optionally followed by the bounds.
	 */
	private String getComponentName( Component c, boolean showBounds )
	{
		StringBuffer sb = new StringBuffer( c.getClass().getName() + ": " );
		if( c instanceof AbstractButton )
			sb.append( '"' + ((AbstractButton) c).getText() + '"' );
		else if( c instanceof JLabel )
			sb.append( '"' + ((JLabel) c).getText() + '"' );
		else
			sb.append( '"' + c.getName() + '"' );
		if( showBounds )
			sb.append( " " + c.getBounds().toString() );
		return sb.toString();	
	}
}
