/*
 * Tests AttachLayout by building panels the way a form would, adding labels with Attachments and
 * checking the bounds and sizes that layout and sizing produce. The three helpers make a sized
 * panel inside a parent, a label with a fixed preferred size, and an Attachments that sets the
 * four edge kinds in top, left, right, bottom order. Every expected number comes from the edge
 * rules and the gaps: 5 pixels by default, or the values given to the constructor or the spacing
 * setters. Where an edge is attached to a component but names none, the expected bounds use the
 * component added just before.
 */
package com.evnolia.zso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The jobs of the layout, joined as SampleForm joins it: a JPanel with an AttachLayout in a
 * parent container, components added with Attachments, then sized and laid out.
 */
public class AttachLayoutTest implements AttachConst
{
	/** a panel of the given size with the layout, inside a parent with no layout */
	private static JPanel panel( AttachLayout layout, int width, int height )
	{
		// The parent has no layout manager, so it never resizes the panel; the panel's size comes
		// only from setSize and from AttachLayout itself.
		JPanel parent = new JPanel( null );
		JPanel panel = new JPanel( layout );
		panel.setSize( width, height );
		parent.add( panel );
		return panel;
	}

	private static JLabel box( String name, int width, int height )
	{
		JLabel c = new JLabel( name );
		// A fixed preferred size keeps the label's text and font out of the expected numbers.
		c.setPreferredSize( new Dimension( width, height ));
		return c;
	}

	/**
	 * The arguments are in top, left, right, bottom order, which is not the order of a Rectangle.
	 */
	private static Attachments attach( int top, int left, int right, int bottom )
	{
		Attachments a = new Attachments();
		a.topAttachment = top;
		a.leftAttachment = left;
		a.rightAttachment = right;
		a.bottomAttachment = bottom;
		return a;
	}

	@Test
	public void attachToContainerCountsInwardAndStretches()
	{
		JPanel p = panel( new AttachLayout(), 200, 100 );
		JLabel a = box( "a", 20, 10 );
		Attachments fc = attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE );
		fc.topOffset = 3;
		fc.leftOffset = 4;
		p.add( a, fc );
		JLabel b = box( "b", 20, 10 );
		fc = attach( ATTACH_NONE, ATTACH_CONTAINER, ATTACH_CONTAINER, ATTACH_CONTAINER );
		fc.rightOffset = 6;
		fc.bottomOffset = 2;
		p.add( b, fc );
		p.doLayout();
		// a is 5 plus its offset from each form edge: x = 5 + 4 = 9, y = 5 + 3 = 8.
		assertEquals( new Rectangle( 9, 8, 20, 10 ), a.getBounds() );
		// b spans 200 - 5 - 5 - 6 = 184 between the container edges, and its bottom sits 5 + 2
		// above 100, so y = 100 - 7 - 10 = 83.
		assertEquals( new Rectangle( 5, 83, 184, 10 ), b.getBounds() );
		p.setSize( 300, 100 );
		p.doLayout();
		// Widening the panel by 100 widens b by 100, because both of its side edges are attached.
		assertEquals( new Rectangle( 5, 83, 284, 10 ), b.getBounds() );
	}

	@Test
	public void tooNarrowAboveAndCrossingAttachmentsAreMeasured()
	{
		JPanel p = panel( new AttachLayout(), 20, 100 );
		JLabel a = box( "a", 30, 10 );
		Attachments fc = attach( ATTACH_FORM, ATTACH_NONE, ATTACH_FORM, ATTACH_NONE );
		fc.topOffset = 50;
		p.add( a, fc );
		JLabel above = box( "above", 20, 10 );
		p.add( above, attach( ATTACH_NONE, ATTACH_FORM, ATTACH_NONE, ATTACH_COMPONENT ));
		JLabel crossed = box( "crossed", 200, 10 );
		fc = attach( ATTACH_FORM, ATTACH_FORM, ATTACH_OPPOSITE_FORM, ATTACH_NONE );
		fc.leftOffset = 10;
		p.add( crossed, fc );
		p.doLayout();
		// too narrow: a keeps its width from the left inset
		assertEquals( new Rectangle( 5, 55, 30, 10 ), a.getBounds() );
		// above has no bottomComponent, so it is placed against a, the component added before it:
		// y = 55 - 5 - 10 = 40.
		assertEquals( new Rectangle( 5, 40, 20, 10 ), above.getBounds() );
		// The left edge sits at 5 + 10 = 15, while the opposite-form right edge falls to its left,
		// so the width is 0.
		assertEquals( new Rectangle( 15, 5, 0, 10 ), crossed.getBounds() );
		// crossing edges collapse to zero width; the component above a adds no height
		assertEquals( new Dimension( 40, 70 ), p.getPreferredSize() );
	}

	@Test
	public void attachToTheOppositeSideOfTheContainer()
	{
		JPanel p = panel( new AttachLayout(), 200, 100 );
		JLabel a = box( "a", 20, 10 );
		Attachments fc = attach( ATTACH_OPPOSITE_FORM, ATTACH_OPPOSITE_FORM, ATTACH_NONE, ATTACH_NONE );
		fc.topOffset = 30;
		fc.leftOffset = 30;
		p.add( a, fc );
		JLabel b = box( "b", 20, 10 );
		fc = attach( ATTACH_NONE, ATTACH_NONE, ATTACH_OPPOSITE_CONTAINER, ATTACH_OPPOSITE_CONTAINER );
		fc.rightOffset = 30;
		fc.bottomOffset = 30;
		p.add( b, fc );
		p.doLayout();
		// An opposite-form top or left edge is measured from the far side: y = 100 - 5 - 30 = 65
		// and x = 200 - 5 - 30 = 165.
		assertEquals( new Rectangle( 165, 65, 20, 10 ), a.getBounds() );
		// An opposite-container right or bottom edge is measured from the near side: the right
		// edge is at 5 + 30 = 35, so x = 15, and likewise y = 25.
		assertEquals( new Rectangle( 15, 25, 20, 10 ), b.getBounds() );
	}

	@Test
	public void attachToComponentsAndMeasureAChainedRow()
	{
		JPanel p = panel( new AttachLayout(), 0, 0 );
		JLabel a = box( "a", 30, 10 );
		p.add( a, attach( ATTACH_FORM, ATTACH_NONE, ATTACH_FORM, ATTACH_NONE ));
		JLabel b = box( "b", 40, 10 );
		// With no component named, b's top aligns with a's top and its right edge stops one gap to
		// the left of a; c then does the same against b.
		p.add( b, attach( ATTACH_OPPOSITE_COMPONENT, ATTACH_NONE, ATTACH_COMPONENT, ATTACH_NONE ));
		JLabel c = box( "c", 50, 10 );
		p.add( c, attach( ATTACH_OPPOSITE_COMPONENT, ATTACH_NONE, ATTACH_COMPONENT, ATTACH_NONE ));
		JLabel d = box( "d", 20, 10 );
		Attachments fc = attach( ATTACH_COMPONENT, ATTACH_OPPOSITE_COMPONENT, ATTACH_NONE, ATTACH_NONE );
		fc.topComponent = c;
		fc.leftComponent = c;
		p.add( d, fc );
		JLabel e = box( "e", 20, 10 );
		fc = attach( ATTACH_OPPOSITE_COMPONENT, ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE );
		fc.leftOffset = 3;
		p.add( e, fc );
		// The panel starts at size 0, so the preferred size alone fixes the row: three widths plus
		// four gaps across, and two rows plus three gaps down.
		assertEquals( new Dimension( 5 + 50 + 5 + 40 + 5 + 30 + 5, 5 + 10 + 5 + 10 + 5 ), p.getPreferredSize() );
		p.setSize( p.getPreferredSize() );
		p.doLayout();
		// Right-attached, a ends at 140 - 5, so x = 105; b and c then step left by width plus gap,
		// to 60 and 5.
		assertEquals( new Rectangle( 105, 5, 30, 10 ), a.getBounds() );
		assertEquals( new Rectangle( 60, 5, 40, 10 ), b.getBounds() );
		assertEquals( new Rectangle( 5, 5, 50, 10 ), c.getBounds() );
		assertEquals( new Rectangle( 5, 20, 20, 10 ), d.getBounds() );
		// e shares d's top and starts past d by gap plus offset: 5 + 20 + 5 + 3 = 33.
		assertEquals( new Rectangle( 33, 20, 20, 10 ), e.getBounds() );
	}

	@Test
	public void attachAtAPositionOfTheScale()
	{
		AttachLayout layout = new AttachLayout();
		JPanel p = panel( layout, 200, 100 );
		JLabel a = box( "a", 20, 10 );
		Attachments fc = attach( ATTACH_POSITION, ATTACH_POSITION, ATTACH_POSITION, ATTACH_NONE );
		fc.topPosition = 50;
		fc.leftPosition = 25;
		fc.rightPosition = 75;
		p.add( a, fc );
		JLabel b = box( "b", 20, 10 );
		fc = attach( ATTACH_NONE, ATTACH_FORM, ATTACH_NONE, ATTACH_POSITION );
		fc.bottomPosition = 30;
		p.add( b, fc );
		p.doLayout();
		// A position is value times container size over the scale: 50 × 100 / 100 = 50 for the
		// top, and 25 and 75 of the 200 width give x = 50 and width 100.
		assertEquals( new Rectangle( 50, 50, 100, 10 ), a.getBounds() );
		// A bottom position of 30 puts the bottom edge at 30, so y = 20; no gap is added to a
		// position.
		assertEquals( new Rectangle( 5, 20, 20, 10 ), b.getBounds() );
		layout.setPositionScale( 10 );
		p.doLayout();
		// With scale 10 the same values give 50 × 100 / 10 = 500, 25 × 200 / 10 = 500 and a right
		// edge at 1500.
		assertEquals( new Rectangle( 500, 500, 1000, 10 ), a.getBounds() );
	}

	@Test
	public void insetPushesAComponentShortOfItAndKeepsItsSize()
	{
		JPanel p = panel( new AttachLayout(), 200, 100 );
		JLabel a = box( "a", 20, 10 );
		Attachments fc = attach( ATTACH_FORM, ATTACH_INSET, ATTACH_NONE, ATTACH_NONE );
		fc.leftOffset = 30;
		p.add( a, fc );
		JLabel b = box( "b", 20, 10 );
		fc = attach( ATTACH_INSET, ATTACH_INSET, ATTACH_NONE, ATTACH_NONE );
		fc.topOffset = 40;
		fc.leftOffset = 30;
		b.setLocation( 80, 10 );
		p.add( b, fc );
		p.doLayout();
		// An inset edge is a minimum with no gap added: a starts at 0, so it is pushed to 30.
		assertEquals( new Rectangle( 30, 5, 20, 10 ), a.getBounds() );
		// b was already at x = 80, past the inset of 30, so it stays there; its y of 10 is short
		// of 40, so it is pushed to 40.
		assertEquals( new Rectangle( 80, 40, 20, 10 ), b.getBounds() );
	}

	@Test
	public void containerSizeFollowsTheAttachedComponents()
	{
		JPanel p = panel( new AttachLayout(), 0, 0 );
		JLabel a = box( "a", 20, 10 );
		a.setMinimumSize( new Dimension( 10, 5 ));
		a.setMaximumSize( new Dimension( 40, 30 ));
		p.add( a, attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		JLabel b = box( "b", 20, 10 );
		b.setMinimumSize( new Dimension( 10, 5 ));
		b.setMaximumSize( new Dimension( 40, 30 ));
		p.add( b, attach( ATTACH_OPPOSITE_COMPONENT, ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE ));
		// The minimum and maximum sizes below add up the same way, using the labels' own minimum
		// and maximum sizes: 5 + 10 + 5 + 10 + 5 = 35, and 5 + 40 + 5 + 40 + 5 = 95.
		assertEquals( new Dimension( 55, 20 ), p.getPreferredSize() );
		assertEquals( new Dimension( 35, 15 ), p.getMinimumSize() );
		assertEquals( new Dimension( 95, 40 ), p.getMaximumSize() );
		// no size yet: the first layout grows it; shrunk after that, it is not grown back
		p.doLayout();
		assertEquals( new Dimension( 55, 20 ), p.getSize() );
		p.setSize( 30, 10 );
		p.doLayout();
		assertEquals( new Dimension( 30, 10 ), p.getSize() );

		AttachLayout layout = new AttachLayout();
		JPanel sized = panel( layout, 30, 10 );
		sized.add( box( "c", 20, 10 ), attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		sized.add( box( "d", 20, 10 ), attach( ATTACH_OPPOSITE_COMPONENT, ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE ));
		// Two layouts in a row leave the given size of 30 × 10 unchanged, because the panel was
		// not grown from size 0.
		sized.doLayout();
		sized.doLayout();
		assertEquals( new Dimension( 30, 10 ), sized.getSize() );
		// With floating set, the layout sizes the container to its preferred size even though it
		// already has a size.
		layout.setFloating( true );
		sized.doLayout();
		assertEquals( new Dimension( 55, 20 ), sized.getSize() );
	}

	@Test
	public void spacingSetsTheGaps()
	{
		AttachLayout layout = new AttachLayout( 7, 3 );
		JPanel p = panel( layout, 0, 0 );
		JLabel a = box( "a", 20, 10 );
		p.add( a, attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		JLabel b = box( "b", 20, 10 );
		p.add( b, attach( ATTACH_COMPONENT, ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE ));
		// The constructor takes horizontal, then vertical spacing: 7 separates the widths and 3
		// separates the heights.
		assertEquals( new Dimension( 7 + 20 + 7 + 20 + 7, 3 + 10 + 3 + 10 + 3 ), p.getPreferredSize() );
		layout.setHorizontalSpacing( 1 );
		layout.setVerticalSpacing( 2 );
		p.setSize( 100, 100 );
		p.doLayout();
		// After the setters run, the gaps become 1 and 2: a is at (1, 2) and b at (1 + 20 + 1, 2 +
		// 10 + 2).
		assertEquals( new Rectangle( 1, 2, 20, 10 ), a.getBounds() );
		assertEquals( new Rectangle( 22, 14, 20, 10 ), b.getBounds() );
	}

	@Test
	public void oneAttachmentsObjectIsReusedClearedAndComponentsRemoved()
	{
		JPanel p = panel( new AttachLayout(), 200, 100 );
		Attachments fc = attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE );
		JLabel a = box( "a", 20, 10 );
		p.add( a, fc );
		// Changing fc after adding a does not move a, as the bounds asserted below show.
		fc.leftAttachment = ATTACH_COMPONENT;
		JLabel b = box( "b", 20, 50 );
		p.add( b, fc );
		fc.clear();
		JLabel c = box( "c", 20, 10 );
		c.setLocation( 60, 40 );
		// After clear, no edge is attached, so c keeps the location set just before it was added.
		p.add( c, fc );
		p.doLayout();
		assertEquals( new Rectangle( 5, 5, 20, 10 ), a.getBounds() );
		assertEquals( new Rectangle( 30, 5, 20, 50 ), b.getBounds() );
		assertEquals( new Rectangle( 60, 40, 20, 10 ), c.getBounds() );
		// The width reaches c's right edge plus a gap, 60 + 20 + 5; the height is b's bottom plus
		// a gap, 5 + 50 + 5.
		assertEquals( new Dimension( 85, 60 ), p.getPreferredSize() );
		p.remove( b );
		// Once b is removed, c sets the height: 40 + 10 + 5 = 55.
		assertEquals( new Dimension( 85, 55 ), p.getPreferredSize() );
	}

	/** the layout fails with the given message when sized */
	private static void assertSizingFails( JPanel p, String message )
	{
		try
		{
			// Sizing walks the attachments, so a bad reference shows up here and not when the
			// component is added.
			p.getPreferredSize();
			fail( "no exception" );
		}
		catch( IllegalArgumentException e )
		{
			assertEquals( message, e.getMessage() );
		}
	}

	@Test
	public void badAddsAndAttachmentsThrow()
	{
		AttachLayout layout = new AttachLayout();
		JPanel p = panel( layout, 0, 0 );
		// Both a null constraint and a constraint that is not an Attachments must be refused when
		// the component is added.
		Object[] bad = { null, "text" };
		for( int i = 0; i < bad.length; i++ )
		{
			try
			{
				p.add( box( "a", 20, 10 ), bad[i] );
				fail( "added with " + bad[i] );
			}
			catch( IllegalArgumentException e )
			{
				assertTrue( e.getMessage(), e.getMessage().startsWith( "addLayoutComponent: 2nd parameter" ));
			}
		}
		try
		{
			layout.addLayoutComponent( "name", box( "a", 20, 10 ));
			fail( "added by name" );
		}
		catch( IllegalArgumentException e )
		{
			assertEquals( "deprecated addLayoutComponent", e.getMessage() );
		}

		p = panel( new AttachLayout(), 0, 0 );
		p.add( box( "first", 20, 10 ), attach( ATTACH_NONE, ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE ));
		// The first component has no component added before it to fall back on, so an unnamed
		// component attachment fails.
		assertSizingFails( p, "AttachLayout: leftComponent is null for javax.swing.JLabel: \"first\"" );

		p = panel( new AttachLayout(), 0, 0 );
		JLabel later = box( "later", 20, 10 );
		Attachments fc = attach( ATTACH_NONE, ATTACH_NONE, ATTACH_NONE, ATTACH_OPPOSITE_COMPONENT );
		fc.bottomComponent = later;
		p.add( box( "early", 20, 10 ), fc );
		p.add( later, attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		// A component may only attach to one added before it, so pointing at a component added
		// later fails as a forward reference.
		assertSizingFails( p, "AttachLayout: bottomComponent javax.swing.JLabel: \"later\" of javax.swing.JLabel: \"early\""
			+ " is not in container javax.swing.JPanel: \"null\" or is a forward reference" );

		p = panel( new AttachLayout(), 0, 0 );
		fc = attach( ATTACH_COMPONENT, ATTACH_NONE, ATTACH_NONE, ATTACH_NONE );
		fc.topComponent = later;
		p.add( box( "other", 20, 10 ), fc );
		// later belongs to another panel, so the same message reports it as not in this container.
		assertSizingFails( p, "AttachLayout: topComponent javax.swing.JLabel: \"later\" of javax.swing.JLabel: \"other\""
			+ " is not in container javax.swing.JPanel: \"null\" or is a forward reference" );
	}

	@Test
	public void debugTracesEachStep()
	{
		AttachLayout layout = new AttachLayout();
		JPanel p = panel( layout, 0, 0 );
		p.add( box( "a", 20, 10 ), attach( ATTACH_FORM, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		p.add( box( "b", 20, 10 ), attach( ATTACH_COMPONENT, ATTACH_FORM, ATTACH_NONE, ATTACH_NONE ));
		layout.debug = true;
		PrintStream out = System.out;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		// The trace is printed to System.out, so the test captures it in a buffer, and the finally
		// block restores the stream even if the layout throws.
		System.setOut( new PrintStream( trace, true ));
		try
		{
			p.getPreferredSize();
			p.doLayout();
		}
		finally
		{
			System.setOut( out );
		}
		String s = trace.toString();
		assertTrue( s, s.contains( "preferredLayoutSize javax.swing.JPanel" ));
		assertTrue( s, s.contains( "bounds: javax.swing.JLabel: \"b\"" ));
		assertTrue( s, s.contains( "java.awt.Rectangle[x=5,y=20,width=20,height=10]" ));
		assertTrue( s, s.contains( "layoutContainer javax.swing.JPanel" ));
		// The panel starts at size 0, and the layout grows it to 5 + 10 + 5 + 10 + 5 = 35 high.
		assertTrue( s, s.contains( "set height to  35" ));
	}
}
