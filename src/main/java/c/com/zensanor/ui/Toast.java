/*
 * Wraps a message to the space between the side margins, sizes a panel to fit it, and draws the
 * panel with centred text and up to three buttons inherited from Limits. Draw and update read the
 * lines and height that the setText overloads fill in, so one of them must run before draw. show
 * starts a five-second timer by setting expiryTime after setText has cleared it. update calls
 * Game.dismiss once the current time passes that expiry, and -1 means no timeout.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.ChatButton;
import c.com.zensanor.core.ChatRenderer;
import c.com.zensanor.core.Client;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Labels;
import c.com.zensanor.main.Game;

/**
 * Notification box drawn near the bottom of the screen, over a cleared background.
 */
public final class Toast extends Limits
{
	/**
	 * Side margin in pixels, which the constructor sets to 10 on screens up to 176 wide and to 80
	 * above 320.
	 */
	private int margin = 35;
	private int panelHeight;
	public boolean visible;
	/**
	 * A value of -1 turns off the timeout that update checks.
	 */
	private long expiryTime = -1L;
	private String[] lines;

	public Toast()
	{
		if ( Game.screenWidth <= 176 )
			margin = 10;

		if ( Game.screenWidth > 320 )
			margin = 80;
	}

	public void show()
	{
		setText( Labels.defaultText, null, null, null );
		Game.activeToast = this;
		// Must come after setText, because setText resets expiryTime to -1.
		expiryTime = ImageLoader.currentTime() + 5000L;
	}

	public void hide()
	{
		Game.activeToast = this;
		expiryTime = -1L;
	}

	public void setText( String s )
	{
		// The wrap width leaves 10 pixels inside each margin; at screen width 240 with margin 35
		// it is 240 - 90 = 150.
		lines = Text.font.wrap( s, Game.screenWidth - ( ( margin << 1 ) + 20 ) );
		panelHeight = 80;

		// Up to four lines keep the fixed height of 80, and from five lines on the height grows,
		// so 6 lines of height 14 give 104.
		if ( lines.length >= 5 )
			panelHeight = lines.length * Text.font.lineHeight() + 20;
	}

	public void setText( String msg, ChatButton lPos, ChatButton mPos, ChatButton rPos )
	{
		lines = Text.font.wrap( msg, Game.screenWidth - ( ( margin << 1 ) + 20 ) );
		leftPos = lPos;
		midPos = mPos;
		rightPos = rPos;
		panelHeight = 80;

		if ( lines.length >= 5 )
			panelHeight = lines.length * Text.font.lineHeight() + 20;

		// With anchors, each button sits 50 pixels above the bottom; the left one starts 73 pixels
		// left of centre and the right one 5 pixels right of it.
		if ( Game.useAnchors )
		{
			if ( lPos != null )
			{
				leftPos.x = Game.screenWidth / 2 - 68 - 5;
				leftPos.y = Game.screenHeight - 50;
			}

			if ( rPos != null )
			{
				rightPos.x = Game.screenWidth / 2 + 5;
				rightPos.y = Game.screenHeight - 50;
			}

			if ( mPos != null )
			{
				midPos.x = Game.screenWidth / 2 - 35;
				midPos.y = Game.screenHeight - 50;
			}
		}

		visible = false;
		expiryTime = -1L;
	}

	@Override
	public void draw( Graphics g )
	{
		g.fillRect( 0, 0, Game.screenWidth, Game.screenHeight );

		if ( !Client.skipDraw )
		{
			int panelY = Game.screenHeight - panelHeight - 38;
			int panelWidth = Game.screenWidth - ( margin << 1 );
			ChatRenderer.drawPanel( margin, panelY, panelWidth, panelHeight, g );
			// Centres the text block vertically in the panel, then lifts it 2 pixels.
			int textY = panelY + ( panelHeight - lines.length * Text.font.lineHeight() ) / 2 - 2;

			if ( visible )
			{
				// When visible, the text moves down 8 pixels and a cursor is drawn 12 pixels above
				// it.
				textY += 8;
				Game.drawCursor( Game.textColor, textY - 12, g );
			}

			for ( int i = 0, lineY = textY; i < lines.length; ++i, lineY += Text.font.lineHeight() )
			{
				Text.writer.drawLine( g, lines[i], Game.textColor, lineY, 2 );
			}

			super.draw( g );
		}
	}

	@Override
	public void update()
	{
		super.update();

		// The timeout applies only after show has set an expiry.
		if ( expiryTime != -1L && ImageLoader.currentTime() > expiryTime )
		{
			Game.dismiss();
		}
	}
}
