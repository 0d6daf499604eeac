/*
 * Builds a demo window whose content pane and two inner panels are all laid out by AttachLayout,
 * each component being added with an Attachments constraint object. A single Attachments instance,
 * fc, is reused: its fields are set before each add, and several constraints refer to components
 * created earlier, such as label or text, so creation and adding follow that order. The Exit
 * button and the window's close button both dispose the frame, and main then ends the program.
 */
package com.evnolia.zso;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;

/** simple form demo for attached layout.
 */
class SampleForm
extends JFrame
implements AttachConst
{
 public SampleForm() 
 {
  Container pane = getContentPane();
  pane.setLayout( new AttachLayout( 10, 10 ));

  // layout of components in top panel
  Attachments fc = new Attachments();
  JPanel topPanel = new JPanel( new AttachLayout());
  JLabel label = new JLabel( "foo" );
  label.setBorder( new LineBorder( Color.blue ));
  fc.topAttachment = ATTACH_FORM;
  fc.leftAttachment = ATTACH_FORM;
  // Presets the label's size to a width of 200 and a height of zero before it is added.
  label.setSize( 200, 0 );
  topPanel.add( label, fc );

  JTextField text = new JTextField( "field below will have the same size" );
  // fc is not cleared here, so it still holds the fields set for label; only the top and left
  // settings are replaced, and a left offset of 10 is added.
  fc.topAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.topComponent = label;
  fc.leftAttachment = ATTACH_COMPONENT;
  fc.leftOffset = 10;
  topPanel.add( text, fc );

  JLabel label1 = new JLabel( "attached to foo" );
  label1.setBorder( new LineBorder( Color.blue ));
  fc.clear();
  fc.topAttachment = ATTACH_COMPONENT;
  fc.topComponent = label;
  fc.leftAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.leftComponent = label;
  fc.rightAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.rightComponent = label;
  topPanel.add( label1, fc );

  JTextField text1 = new JTextField( "line up with text above" );
  fc.clear();
  fc.topAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.topComponent = label1;
  fc.leftAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.leftComponent = text;
  fc.rightAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.rightComponent = text;
  topPanel.add( text1, fc );

  // layout of buttons in button panel
  JPanel buttonPanel = new JPanel( new AttachLayout());
  buttonPanel.setBorder( new LineBorder( Color.black ));

  JButton ok = new JButton( "OK (does nothing)" );
  ok.setName( "OK" );
  JButton exit = new JButton( "Exit" );
  exit.setName( "Exit" );
  fc.clear();
  fc.topAttachment = ATTACH_FORM;
  fc.rightAttachment = ATTACH_FORM;
  // Presets the Exit button's height to 40, with a width of zero, before it is added.
  exit.setSize( 0, 40 );
  buttonPanel.add( exit, fc );

  fc.clear();
  fc.rightAttachment = ATTACH_COMPONENT;
  fc.topAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.bottomAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.leftAttachment = ATTACH_INSET;
  fc.leftOffset = 50;
  buttonPanel.add( ok, fc );
  exit.addActionListener( new ActionListener() {
   public void actionPerformed( ActionEvent ev )
   {
    // The call goes to the enclosing frame's dispose(), which with the listener set up in main
    // ends the program.
    dispose();
   }
  });

  // add panels to the frame itself:
  fc.clear();
  fc.topAttachment = ATTACH_FORM;
  fc.leftAttachment = ATTACH_FORM;
  pane.add( topPanel, fc );
  
  fc.clear();
  fc.topAttachment = ATTACH_COMPONENT;
  fc.leftAttachment = ATTACH_OPPOSITE_COMPONENT;
  fc.rightAttachment = ATTACH_OPPOSITE_COMPONENT;
  pane.add( buttonPanel, fc );
 }
 
 public static void main( String[] args )
 {
  JFrame f = new SampleForm();
  // With DISPOSE_ON_CLOSE, the close button disposes the frame just as Exit does, so windowClosed
  // fires in either case and exits with status 0.
  f.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
  f.addWindowListener( new WindowAdapter() {
     public void windowClosed( WindowEvent ev )
     {
      System.exit( 0 );
     }
    } );
  // pack() sizes the frame from its layout before it is shown.
  f.pack();
  f.show();
 }
}
