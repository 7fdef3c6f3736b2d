/*
 * Shows a boxed message near the bottom of the screen, wraps its text into 12-pixel rows, and
 * handles paging, scrolling and the buttons under it. queue splits text on newlines and shows one
 * part at a time. Each part is confirmed through a Dialog that raises event 8000; onEvent answers
 * by creating the next part's popup or, after the last part, clearing the shared state and showing
 * any message that show deferred. open builds a scrollable variant backed by chatBox and closed by
 * event 1001. create sizes a popup and makes it the active one, update places it each frame and
 * removes it once replaced or expired, tick reads keys and pointer, and draw renders rows, icons
 * and buttons, with clears resetting the static fields they share.
 */
package f.com.zensanor.ui;

import f.Static;
import f.com.zensanor.core.Session;
import f.com.zensanor.main.GameMidlet;
import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

public final class ChatPopup
  extends BaseSprite
  implements Widget {
  /**
   * Wrapped rows of the text; a row starting with "--", "|" or "<" is drawn as a rule, a styled
   * row or a countdown instead of plain text.
   */
  public String[] lines;
  public Message target;
  public int posX;
  public int posY;
  public int width = 100;
  public int height;
  /**
   * Extra vertical shift added to every row and subtracted from the height; update lowers it by
   * one per frame while it is above 1.
   */
  public int lineCount;
  public int maxScroll;
  public int yOffset;
  /**
   * Frames left before update removes the popup; every creator stores 100000 here.
   */
  public int duration;
  /**
   * Confirm button created by queue; its event 8000 advances to the next newline-separated part,
   * and it is handed on to each following part.
   */
  public Dialog pendingChat;
  /**
   * Popup of the sequence started by queue; while it is non-null, show defers its message instead
   * of displaying it.
   */
  public static ChatPopup currentPopup;
  public static ChatPopup pendingPopup;
  /**
   * Left and right buttons drawn by ButtonBar and fired by keys 12 and 13 or by their own soft
   * keys.
   */
  public Dialog nextPopup;
  public Dialog lastPopup;
  /**
   * Countdown value for a "<...>" row; it is read from the row whenever it is zero and then
   * lowered once per second.
   */
  private int secondsLeft;
  /**
   * Turns on clipping and the scrollPos offset for the text rows, and the key and pointer
   * scrolling in tick.
   */
  public boolean hasIcon = false;
  private Image icon;
  /**
   * rowCount is the number of slot icons under the text and iconCount how many of them are drawn
   * filled.
   */
  public byte iconCount = 0;
  public byte rowCount = 0;
  /**
   * Scrollable list built by open; while set, update keeps the screen busy and draw clips and
   * shifts the rows by its scroll offset.
   */
  public static ItemVector chatBox;
  /**
   * Set by create when the message kind is 5; the close paths then give panel items kind 10.
   */
  private static boolean dialogMode;
  /**
   * Index of the shown part within messageLines.
   */
  private int messageDepth;
  /**
   * The single message deferred by show; a later call while a popup is open replaces it.
   */
  private static String dialogMessage;
  private static Message pendingTarget;
  private String[] messageLines;
  /**
   * Shared by all popups, so two countdowns on screen step off the same one-second clock.
   */
  private static long currentTime;
  private static long startTime;
  /**
   * Frames to wait after a popup is created before update starts setting panel items to kind 10.
   */
  private static int waitTicks;
  /**
   * Sprite drawn at the bottom centre of the box; only createRolling sets it, and 0 means none.
   */
  private int markerId;
  /**
   * Slot index from which the second row of icons uses the empty icon; cinitclone sets it to 7 and
   * clears to 0.
   */
  public static int lineHeight;
  /**
   * Vertical scroll of the text rows when hasIcon is set, kept within 0..maxScroll.
   */
  public static int scrollPos;
  /**
   * Pointer-drag state for tick; lastScroll 0 means no drag is under way.
   */
  private int scrollDelta = 0;
  private int lastScroll = 0;
  /**
   * Icon layout worked out by draw when there are more than four slots.
   */
  private int extraRows = 0;
  private int firstRowCount = 0;
  private int leftoverRows = 0;

  static
  {
    Static.regClass(71);
    cinitclone();
  }

  /**
   * Displays at once when no queued popup is open; otherwise keeps text and message for event 8000
   * to show after the current sequence ends.
   */
  public static void show(String text, Message message)
  {
    dialogMessage = text;
    pendingTarget = message;
    if (currentPopup == null)
    {
      queue(dialogMessage, 100000, pendingTarget);
      dialogMessage = null;
      pendingTarget = null;
    }
  }

  /**
   * Opens a scrollable single-part popup without splitting on newlines; it reads message.kind, so
   * message must not be null, and the duration argument is ignored in favour of 100000.
   */
  public static void open(String text, int duration, Message message)
  {
    // In history mode the text goes to the screen's message line and no popup is made.
    if (Session.current().historyMode)
    {
      Game.screen.showMessage(text, 0);
      return;
    }
    String[] parts = { text };
    if (message.kind != 5)
    {
      if (Game.screen.shown) {
        Game.screen.idle = false;
      }
    }
    PopupState.blocking = true;
    pendingPopup = create(parts[0], 100000, message);
    pendingPopup.yOffset = 5;
    pendingPopup.posX = (Main.screenWidth / 2 - pendingPopup.width / 2 - 1);
    pendingPopup.posY = (Main.screenHeight - 20 - pendingPopup.height);
    pendingPopup.messageDepth = 0;
    pendingPopup.messageLines = parts;
    // The list sits inside the box, 12 pixels below its top, is 25 pixels shorter, and gets one
    // 12-pixel entry per wrapped row.
    chatBox = new ItemVector();
    chatBox.layout(pendingPopup.lines.length, 12, pendingPopup.posX, pendingPopup.posY - pendingPopup.yOffset + 12, pendingPopup.width + 2, pendingPopup.height - 25, true, 1);
    Display.refresh();
  }

  /**
   * Shows the first newline-separated part with a confirm button; the remaining parts are reached
   * one by one through event 8000.
   */
  public static void queue(String text, int duration, Message message)
  {
    if (Session.current().historyMode)
    {
      Game.screen.showMessage(text, 0);
      return;
    }
    Log.print("chat= " + text);
    String[] parts = Log.split(text, "\n", 0);
    PopupState.blocking = true;
    currentPopup = create(parts[0], 100000, message);
    currentPopup.messageDepth = 0;
    currentPopup.messageLines = parts;
    // The multi-part label is kept unless the text has no newline, in which case the single-part
    // label is used.
    String label = Labels.multiLabel;
    if (parts.length == 1) {
      label = Labels.singleLabel;
    }
    currentPopup.pendingChat = new Dialog(label, currentPopup, 8000, null);
    // Button is centred by assuming a 70-pixel width and sits 35 pixels above the bottom edge.
    currentPopup.pendingChat.x = (Main.screenWidth / 2 - 35);
    currentPopup.pendingChat.y = (Main.screenHeight - 35);
    Display.refresh();
  }

  /**
   * Sizes and registers a new popup and makes it the active one, which makes update drop an older
   * popup that has a target.
   */
  public static ChatPopup create(String text, int duration, Message message)
  {
    Log.print("ADD POP");
    Log.print(PopupState.get().holder != null ? "!null" : "null");
    ChatPopup popup = new ChatPopup();
    waitTicks = 10;
    // Width rules in order: for a 240-wide screen with no title, 240 - 30 = 210; a 400-wide screen
    // gives 370, capped to 320; text under 10 characters forces 64; a 128-wide screen forces 128
    // whatever came before.
    popup.width = (Main.screenWidth - 30 - (Main.message.hasTitle ? Main.message.offsetY : 0));
    if (popup.width > 320) {
      popup.width = 320;
    }
    if (text.length() < 10) {
      popup.width = 64;
    }
    if (Main.screenWidth == 128) {
      popup.width = 128;
    }
    popup.lines = Element.rowCount.wrap(text, popup.width - 10);
    popup.duration = duration;
    popup.target = message;
    PopupState.activePopup = popup;
    // Three wrapped rows with lineCount 0 give 15 + 36 + 10 = 61 pixels; the cap keeps 80 pixels
    // of the screen free.
    popup.height = (15 - popup.lineCount + popup.lines.length * 12 + 10);
    if (popup.height > Main.screenHeight - 80) {
      popup.height = (Main.screenHeight - 80);
    }
    popups.addElement(popup);
    dialogMode = false;
    if ((message != null) && (message.kind == 5))
    {
      dialogMode = true;
      Game.screen.showMessage("", 1);
    }
    currentTime = startTime = Clock.now();
    return popup;
  }

  /**
   * Same as create, but the duration argument is ignored, the marker sprite is set and 15 pixels
   * are added after the height cap, so the box can exceed screenHeight - 80 by 15.
   */
  public static ChatPopup createRolling(String text, int duration, Message message, int extra)
  {
    Log.print("ADD POP");
    Log.print(PopupState.get().holder != null ? "!null" : "null");
    ChatPopup popup = new ChatPopup();
    waitTicks = 10;
    popup.width = (Main.screenWidth - 30 - (Main.message.hasTitle ? Main.message.offsetY : 0));
    if (popup.width > 320) {
      popup.width = 320;
    }
    if (text.length() < 10) {
      popup.width = 64;
    }
    if (Main.screenWidth == 128) {
      popup.width = 128;
    }
    popup.lines = Element.rowCount.wrap(text, popup.width - 10);
    popup.duration = 100000;
    popup.target = message;
    popup.markerId = 5820;
    PopupState.activePopup = popup;
    popup.height = (15 - popup.lineCount + popup.lines.length * 12 + 10);
    if (popup.height > Main.screenHeight - 80) {
      popup.height = (Main.screenHeight - 80);
    }
    popups.addElement(popup);
    dialogMode = false;
    if ((message != null) && (message.kind == 5))
    {
      dialogMode = true;
      Game.screen.showMessage("", 1);
    }
    popup.height += 15;
    currentTime = startTime = Clock.now();
    return popup;
  }

  @Override
  public void update()
  {
    if (chatBox != null)
    {
      Game.screen.idle = false;
      chatBox.update();
    }
    else
    {
      Game.screen.idle = true;
    }
    // With a title the box sits just above the message area; when any slot or button is present it
    // is raised to 20 pixels above the bottom, otherwise to 5 pixels.
    if (Main.message.hasTitle)
    {
      this.yOffset = 0;
      this.posX = (Main.screenWidth / 2 - this.width / 2 - 1);
      this.posY = (Main.message.top - this.height);
    }
    else if ((Game.current().firstSlot != null) || (Game.current().secondSlot != null) || (Game.current().thirdSlot != null) || (this.pendingChat != null) || (this.nextPopup != null))
    {
      this.yOffset = 5;
      this.posX = (Main.screenWidth / 2 - this.width / 2 - 1);
      this.posY = (Main.screenHeight - 20 - this.height);
    }
    else
    {
      this.yOffset = 0;
      this.posX = (Main.screenWidth / 2 - this.width / 2 - 1);
      this.posY = (Main.screenHeight - 5 - this.height);
    }
    if (this.duration > 0) {
      this.duration -= 1;
    }
    // Once the wait is over, every frame resets the panel scroll and gives each item whose kind is
    // not 70 kind 10.
    if (waitTicks > 0)
    {
      waitTicks -= 1;
    }
    else
    {
      Game.screen.panel.scrollX = 0;
      for (int i = 0; i < Game.screen.panel.items.size(); i++) {
        if (((Item)Game.screen.panel.items.elementAt(i)).kind != 70) {
          ((Item)Game.screen.panel.items.elementAt(i)).kind = 10;
        }
      }
    }
    if (this.lineCount > 1) {
      this.lineCount -= 1;
    }
    // drop this popup once another one took its place, it was cleared or it expired
    if (((this.target != null) && (PopupState.activePopup != null) && (PopupState.activePopup != this)) || ((this.target != null) && (PopupState.activePopup == null)) || (this.duration <= 0))
    {
      widgets.removeElement(this);
      popups.removeElement(this);
    }
  }

  @Override
  public void draw(Graphics g)
  {
    if ((Game.current().active) && (Game.current().visible)) {
      return;
    }
    Main.drawFrame(g);
    int x = this.posX;
    int y = this.posY;
    int w = this.width + 2;
    int h = this.height;
    if (((x > 0) && (y > 0)) || (Main.message.hasTitle))
    {
      BoxRenderer.draw(g, x, y, w, h, 16777215, false);
      if (this.target != null) {
        // The sprite moves down one pixel for 3 of every 10 frames (frameTick % 10 of 0, 1 or 2),
        // which makes it bob.
        Sprites.draw(g, this.target.posX, this.posX + 14, this.posY + (Main.frameTick % 10 > 2 ? 0 : 1), 0, Palette.textColor);
      }
      if (this.markerId != 0) {
        Sprites.draw(g, this.markerId, this.posX + w / 2, this.posY + this.height - 15 + (Main.frameTick % 10 > 2 ? 0 : 1), 0, Palette.accentColor);
      }
      if (chatBox != null)
      {
        // The clip leaves out the bottom 16 pixels so scrolled rows do not cover the icons and
        // buttons.
        g.setClip(x, y, w, h - 16);
        g.translate(0, -chatBox.scrollOffset);
      }
      int savedX = 0;
      int savedY = 0;
      if (this.hasIcon)
      {
        // The translation is saved so it can be put back after the scrolled rows.
        savedX = g.getTranslateX();
        savedY = g.getTranslateY();
        g.setClip(x, y + 1, w, h - 17);
        g.translate(0, -scrollPos);
      }
      int lastStyle = -1;
      for (int row = 0; row < this.lines.length; row++) {
        if (this.lines[row].startsWith("--"))
        {
          g.setColor(0);
          // Rule is centred vertically in its 12-pixel row.
          g.drawRule(x + 10, this.posY + this.lineCount + row * 12 + 6, w - 20, 1);
        }
        else
        {
          Element font = Element.element;
          int align = 2;
          String text = this.lines[row];
          int style;
          // "|style|text" or "|style|align|text"; a line without a prefix keeps the previous style
          if (this.lines[row].startsWith("|"))
          {
            String[] parts;
            // Three parts set only text; four parts also set the alignment from the third part.
            if ((parts = Log.split(this.lines[row], "|", 0)).length == 3) {
              text = parts[2];
            }
            if (parts.length == 4)
            {
              text = parts[3];
              align = Integer.parseInt(parts[2]);
            }
            style = Integer.parseInt(parts[1]);
            lastStyle = style;
          }
          else
          {
            style = lastStyle;
          }
          // Styles 6 and any other unlisted value keep the font chosen above; 8 and 9 share a
          // font.
          switch (style)
          {
          case -1: 
            font = Element.element;
            break;
          case 0: 
            font = Element.lineCount;
            break;
          case 1: 
            font = Element.posX;
            break;
          case 2: 
            font = Element.width;
            break;
          case 3: 
            font = Element.rowCount;
            break;
          case 4: 
            font = Element.lineHeight;
            break;
          case 5: 
            font = Element.chatBox;
            break;
          case 7: 
            font = Element.highlight;
            break;
          case 8: 
            font = Element.lines;
            break;
          case 9: 
            font = Element.lines;
            break;
          default: 
            break;
          }
          // "<...>" lines show a countdown that goes down once per second
          if (this.lines[row].startsWith("<"))
          {
            String inner = Log.split(this.lines[row], "<", 0)[1];
            String[] countdown = Log.split(inner, ">", 1);
            if (this.secondsLeft == 0)
            {
              this.secondsLeft = Integer.parseInt(countdown[1]);
            }
            else if ((currentTime = Clock.now()) - startTime >= 1000L)
            {
              startTime = currentTime;
              this.secondsLeft -= 1;
            }
            // The drawn text is the remaining seconds, a space and the part after the number.
            font.draw(g, this.secondsLeft + " " + countdown[2], this.posX + this.width / 2, this.posY + this.lineCount + row * 12 - this.yOffset + 12, align);
          }
          else
          {
            // Only alignment 2 (centred on the box) and 1 (right edge minus 5) are drawn.
            if (align == 2) {
              font.draw(g, text, this.posX + this.width / 2, this.posY + this.lineCount + row * 12 - this.yOffset + 12, align);
            }
            if (align == 1) {
              font.draw(g, text, this.posX + this.width - 5, this.posY + this.lineCount + row * 12 - this.yOffset + 12, align);
            }
          }
        }
      }
      if (this.hasIcon)
      {
        Main.drawFrame(g);
        g.translate(savedX, savedY);
      }
      if (this.rowCount > 4)
      {
        // More than four slots are split over two rows, the first taking the larger half: 7 slots
        // give 4 on top and 3 below, each row centred with icons 20 pixels apart.
        this.firstRowCount = ((this.rowCount + 1) / 2);
        this.extraRows = (this.rowCount - this.firstRowCount);
        for (int col = 0; col < this.firstRowCount; col++) {
          g.drawIcon(MenuList.iconId, x + w / 2 - this.firstRowCount * 20 / 2 + col * 20 + Graphics.iconOffset(MenuList.iconId), y + h - 17, 3);
        }
        for (int col = 0; col < this.extraRows; col++) {
          g.drawIcon(MenuList.iconId, x + w / 2 - this.extraRows * 20 / 2 + col * 20 + Graphics.iconOffset(MenuList.iconId), y + h - 8, 3);
        }
        if (this.iconCount > 0)
        {
          this.icon = MenuList.filledIcon;
          // When filled icons outnumber the top row, the top row is filled and the rest go below;
          // past slot index lineHeight they switch to the empty icon.
          if (this.iconCount >= this.firstRowCount)
          {
            this.leftoverRows = (this.iconCount - this.firstRowCount);
            for (int col = 0; col < this.firstRowCount; col++) {
              g.drawIcon(this.icon, x + w / 2 - this.firstRowCount * 20 / 2 + col * 20 + Graphics.iconOffset(this.icon), y + h - 17, 3);
            }
            for (int col = 0; col < this.leftoverRows; col++)
            {
              if (col + this.firstRowCount >= lineHeight) {
                this.icon = MenuList.emptyIcon;
              }
              g.drawIcon(this.icon, x + w / 2 - this.extraRows * 20 / 2 + col * 20 + Graphics.iconOffset(this.icon), y + h - 8, 3);
            }
          }
          else
          {
            for (int col = 0; col < this.iconCount; col++) {
              g.drawIcon(this.icon, x + w / 2 - this.firstRowCount * 20 / 2 + col * 20 + Graphics.iconOffset(this.icon), y + h - 17, 3);
            }
          }
        }
      }
      else
      {
        for (int col = 0; col < this.rowCount; col++) {
          g.drawIcon(MenuList.iconId, x + w / 2 - this.rowCount * 20 / 2 + col * 20 + Graphics.iconOffset(MenuList.iconId), y + h - 13, 3);
        }
        if (this.iconCount > 0) {
          for (int col = 0; col < this.iconCount; col++) {
            g.drawIcon(MenuList.filledIcon, x + w / 2 - this.rowCount * 20 / 2 + col * 20 + Graphics.iconOffset(MenuList.filledIcon), y + h - 13, 3);
          }
        }
      }
      // Translation and clip are reset to the whole screen so the buttons are drawn in screen
      // coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.screenWidth, Main.screenHeight);
      if (this.pendingChat != null) {
        ButtonBar.draw(g, (Dialog)null, this.pendingChat, (Dialog)null);
      }
      if (this.nextPopup != null) {
        ButtonBar.draw(g, this.nextPopup, (Dialog)null, this.lastPopup);
      }
    }
  }

  /**
   * Draws only the text rows, shifted up by offset, with a second set of fonts, a white rule and
   * no 12-pixel top margin; the box, icons and buttons are left to the caller.
   */
  public void drawPopup(Graphics g, int offset)
  {
    int x = this.posX;
    int y = this.posY;
    int w = this.width;
    int savedX = g.getTranslateX();
    int savedY = g.getTranslateY();
    g.translate(0, -offset);
    if (((x > 0) && (y > 0)) || (Main.message.hasTitle))
    {
      int lastStyle = -1;
      for (int row = 0; row < this.lines.length; row++) {
        if (this.lines[row].startsWith("--"))
        {
          g.setColor(16777215);
          g.drawRule(x + 10, this.posY + this.lineCount + row * 12 - 6, w - 20, 1);
        }
        else
        {
          Element font = Element.yOffset;
          int align = 2;
          String text = this.lines[row];
          int style;
          if (this.lines[row].startsWith("|"))
          {
            String[] parts;
            if ((parts = Log.split(this.lines[row], "|", 0)).length == 3) {
              text = parts[2];
            }
            if (parts.length == 4)
            {
              text = parts[3];
              align = Integer.parseInt(parts[2]);
            }
            style = Integer.parseInt(parts[1]);
            lastStyle = style;
          }
          else
          {
            style = lastStyle;
          }
          switch (style)
          {
          case -1: 
            font = Element.yOffset;
            break;
          case 0: 
            font = Element.caption;
            break;
          case 1: 
            font = Element.posX;
            break;
          case 2: 
            font = Element.highlight;
            break;
          default: 
            break;
          }
          if (this.lines[row].startsWith("<"))
          {
            String inner = Log.split(this.lines[row], "<", 0)[1];
            String[] countdown = Log.split(inner, ">", 1);
            if (this.secondsLeft == 0)
            {
              this.secondsLeft = Integer.parseInt(countdown[1]);
            }
            else if ((currentTime = Clock.now()) - startTime >= 1000L)
            {
              startTime = currentTime;
              this.secondsLeft -= 1;
            }
            font.draw(g, this.secondsLeft + " " + countdown[2], this.posX + this.width / 2, this.posY + this.lineCount + row * 12 - this.yOffset, align);
          }
          else
          {
            if (align == 2) {
              font.draw(g, text, this.posX + this.width / 2, this.posY + this.lineCount + row * 12 - this.yOffset, align);
            }
            if (align == 1) {
              font.draw(g, text, this.posX + this.width - 5, this.posY + this.lineCount + row * 12 - this.yOffset, align);
            }
          }
        }
      }
      Main.drawFrame(g);
      g.translate(savedX, savedY);
    }
  }

  /**
   * Moves scrollPos by 12 pixels per step within 0..maxScroll: from 30 with maxScroll 36, one step
   * down gives 42, clamped to 36.
   */
  private void scroll(int steps)
  {
    scrollPos += steps * 12;
    if (scrollPos < 0) {
      scrollPos = 0;
    }
    if (scrollPos > this.maxScroll) {
      scrollPos = this.maxScroll;
    }
  }

  /**
   * Handles input for the shown popup: scrolling, then the centre action, then the left and right
   * buttons.
   */
  public void tick()
  {
    if (this.hasIcon)
    {
      if (Main.pressed[8])
      {
        Main.pressed[8] = false;
        scroll(1);
      }
      if (Main.pressed[2])
      {
        Main.pressed[2] = false;
        scroll(-1);
      }
      // Dragging is measured from the last pointer Y, so moving the pointer up by 10 pixels raises
      // scrollPos by 10; the start point is cleared when Main.connected is not set.
      if (Main.isInside(this.posX, 0, this.width + 2, this.height))
      {
        if (Main.connected)
        {
          if (this.lastScroll == 0) {
            this.lastScroll = Main.pointerY;
          }
          this.scrollDelta = (this.lastScroll - Main.pointerY);
          if (this.scrollDelta != 0)
          {
            scrollPos += this.scrollDelta;
            this.lastScroll = Main.pointerY;
          }
          if (scrollPos < 0) {
            scrollPos = 0;
          }
          if (scrollPos > this.maxScroll) {
            scrollPos = this.maxScroll;
          }
        }
        else
        {
          this.lastScroll = 0;
        }
      }
    }
    if (chatBox != null)
    {
      if (Main.chatOpen) {
        chatBox.onPointer();
      }
      // Key 2 scrolls the list up and key 8 down by one 12-pixel row, clamped to 0 and
      // scrollLimit.
      if (Main.scrollKeys[2])
      {
        chatBox.scrollY -= 12;
        if (chatBox.scrollY < 0) {
          chatBox.scrollY = 0;
        }
      }
      if (Main.scrollKeys[8])
      {
        Main.pressed[8] = false;
        chatBox.scrollY += 12;
        if (chatBox.scrollY > chatBox.scrollLimit) {
          chatBox.scrollY = chatBox.scrollLimit;
        }
      }
    }
    // Key 5 or a tap on the centre soft key acts on the first button present, in the order
    // pendingChat, nextPopup, lastPopup.
    if ((Main.pressed[5]) || (BaseScreen.isShowing(Main.softKeys.centre)))
    {
      Main.pressed[5] = false;
      BaseScreen.nextAction = -1;
      if (this.pendingChat != null) {
        this.pendingChat.update();
      } else if (this.nextPopup != null) {
        this.nextPopup.update();
      } else if (this.lastPopup != null) {
        this.lastPopup.update();
      }
    }
    // Left and right buttons only react while no active list takes the input.
    if ((chatBox == null) || (!chatBox.active))
    {
      if ((this.nextPopup != null) && ((Main.pressed[12]) || (Main.pressed[5]) || (BaseScreen.isShowing(this.nextPopup))))
      {
        Main.pressed[12] = false;
        Main.pressed[5] = false;
        Main.popupOpen = false;
        Main.iconOpen = false;
        this.nextPopup.update();
        BaseScreen.nextAction = -1;
      }
      if ((this.lastPopup != null) && ((Main.pressed[13]) || (BaseScreen.isShowing(this.lastPopup))))
      {
        Main.pressed[13] = false;
        Main.popupOpen = false;
        Main.iconOpen = false;
        this.lastPopup.update();
        BaseScreen.nextAction = -1;
      }
    }
  }

  @Override
  public void onEvent(int event, Object data)
  {
    if (event == 1000)
    {
      try
      {
        // A failed request is only printed; the application exits either way.
        GameMidlet.midlet.platformRequest((String)data);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      GameMidlet.midlet.notifyDestroyed();
      Main.exit();
    }
    if (event == 1001)
    {
      chatBox = null;
      PopupState.activePopup = null;
      pendingPopup = null;
      Game.screen.idle = true;
      PopupState.blocking = false;
      if (dialogMode)
      {
        Game.screen.panel.scrollX = 0;
        Game.screen.panel.focused.kind = 10;
      }
    }
    if (event == 8000)
    {
      // After the last part, the shared state is cleared and a message deferred by show starts its
      // own sequence; otherwise a new popup for the next part takes over, keeping the lines, index
      // and button.
      int next = currentPopup.messageDepth;
      next++;
      if (next >= currentPopup.messageLines.length)
      {
        PopupState.activePopup = null;
        currentPopup = null;
        Game.screen.idle = true;
        PopupState.blocking = false;
        if (dialogMessage != null)
        {
          queue(dialogMessage, 100000, pendingTarget);
          dialogMessage = null;
          pendingTarget = null;
        }
        else if (dialogMode)
        {
          Game.screen.panel.scrollX = 0;
          for (int i = 0; i < Game.screen.panel.items.size(); i++) {
            // In dialog mode only items of kind 10000000 go back to kind 10.
            if (((Item)Game.screen.panel.items.elementAt(i)).kind == 10000000) {
              ((Item)Game.screen.panel.items.elementAt(i)).kind = 10;
            }
          }
        }
        return;
      }
      ChatPopup popup = create(currentPopup.messageLines[next], currentPopup.duration, currentPopup.target);
      popup.messageDepth = next;
      popup.messageLines = currentPopup.messageLines;
      popup.pendingChat = currentPopup.pendingChat;
      currentPopup = popup;
    }
  }

  /**
   * Sets the starting value of lineHeight; the static block runs it once and clears sets it to 0.
   */
  public static void cinitclone()
  {
    lineHeight = 7;
  }

  /**
   * Resets all static popup state, including the pending queue and scroll position; it does not
   * remove popups from their lists.
   */
  public static void clears()
  {
    currentTime = 0L;startTime = 0L;
    currentPopup = (pendingPopup = null);
    dialogMessage = null;
    pendingTarget = null;
    chatBox = null;
    dialogMode = false;
    waitTicks = 0;
    lineHeight = 0;
    scrollPos = 0;
  }
}
