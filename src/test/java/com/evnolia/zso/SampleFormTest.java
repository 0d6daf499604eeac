/*
 * Builds and packs the demo window the way its main method does, then checks where its panels and
 * controls land. It reads the components by index from the content pane and from each panel, so
 * changing their order in the form breaks these assertions. Pressing the exit button must dispose
 * the frame.
 */
package com.evnolia.zso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JButton;

import org.junit.Test;

/** Job 1: the demo window, built and packed as SampleForm.main does. */
public class SampleFormTest
{
	@Test
	public void demoLinesUpItsComponentsAndExitDisposes()
	{
		SampleForm f = new SampleForm();
		f.pack();
		Container pane = f.getContentPane();
		Container topPanel = (Container) pane.getComponent( 0 );
		Container buttonPanel = (Container) pane.getComponent( 1 );
		Rectangle foo = topPanel.getComponent( 0 ).getBounds();
		Rectangle text = topPanel.getComponent( 1 ).getBounds();
		Rectangle label1 = topPanel.getComponent( 2 ).getBounds();
		Rectangle text1 = topPanel.getComponent( 3 ).getBounds();
		assertEquals( new Rectangle( 5, 5, 200, foo.height ), foo );
		assertEquals( foo.y, text.y );
		// text starts after foo's right edge plus an offset of 10 and the gap of 5.
		assertEquals( foo.x + foo.width + 10 + 5, text.x );
		assertEquals( new Rectangle( foo.x, foo.y + foo.height + 5, foo.width, label1.height ), label1 );
		assertEquals( new Rectangle( text.x, label1.y, text.width, text1.height ), text1 );

		Rectangle top = topPanel.getBounds();
		assertEquals( new Rectangle( 10, 10, top.width, top.height ), top );
		Rectangle buttons = buttonPanel.getBounds();
		assertEquals( new Rectangle( top.x, top.y + top.height + 10, top.width, buttons.height ), buttons );
		JButton exit = (JButton) buttonPanel.getComponent( 0 );
		Rectangle exitBounds = exit.getBounds();
		Rectangle ok = buttonPanel.getComponent( 1 ).getBounds();
		assertEquals( 40, exitBounds.height );
		// exit's right edge is 5 in from the button panel's width minus 1.
		assertEquals( buttons.width - 1 - 5, exitBounds.x + exitBounds.width );
		// ok sits one 5-pixel gap to the left of exit, on the same top and with the same 40
		// height.
		assertEquals( new Rectangle( exitBounds.x - 5 - ok.width, exitBounds.y, ok.width, 40 ), ok );

		exit.doClick();
		assertFalse( f.isDisplayable() );
	}
}
