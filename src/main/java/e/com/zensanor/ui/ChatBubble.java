/*
 * Shows modal chat popups over the game scene, as either paged messages with a centre button or a
 * scrollable list bubble. show, showAt and addMessage decide whether a message goes to the scene's
 * line list or becomes a popup; create and createTimed size the bubble, register it as
 * GameState.popup and add it to BaseSprite.sprites. Each frame, update repositions it and removes
 * it once another popup replaces it or its life runs out, moveSlide turns keys and touches into
 * scrolling and button actions, and paint draws the box, styled text lines and page dots. keyEvent
 * receives button events and either advances to the next page, closes the popup or hands a URL to
 * the platform. Shared static state (active, bubble, items, the queued message, timers) ties these
 * calls together, and clears resets it.
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.model.Session;
import e.com.zensanor.main.GameCanvas;
import e.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Image;

public final class ChatBubble extends BaseSprite implements Listener {

  /**
   * Default inner width in pixels; create replaces it from the screen width, and paint draws the
   * box two pixels wider.
   */
  public int bubbleWidth = 100;
  /**
   * Frame countdown, decremented once per update; at zero or below, update unregisters the bubble.
   */
  public int life;
  /**
   * Vertical inset added to every text row's y and subtracted from the height; update counts it
   * down but never below 1.
   */
  public int repeat;
  public String[] texts;
  public int x;
  public int y;
  public int height;
  /**
   * Upper bound for scrollOffset, used by scrollBy and drag scrolling.
   */
  public int scrollLimit;
  public Screen screen;
  /**
   * Timestamps shared by all bubbles to step countdown lines once per second; create resets both
   * to the current time.
   */
  private static long now;
  private static long last;
  private int index;
  private String[] pages;
  public Shadow centerButton;
  public Shadow leftButton;
  public Shadow rightButton;
  /**
   * Bubble currently showing the pages from addMessage; null means a new message can be shown at
   * once.
   */
  public static ChatBubble active;
  /**
   * Bubble opened by showAt; cleared by the 1001 event.
   */
  public static ChatBubble bubble;
  /**
   * A single queued message: a later show call overwrites an earlier one that has not yet been
   * displayed.
   */
  private static String nextMessage;
  private static Screen nextScreen;
  /**
   * Number of page dots drawn filled; visibleLines is the total number of dots.
   */
  public byte grid = 0;
  public byte visibleLines = 0;
  /**
   * Scrollable row list built by showAt; while non-null, update hides the scene and moveSlide
   * routes scroll keys to it.
   */
  public static ItemVector items;
  private static boolean animating;
  private int tag;
  /**
   * Frames to wait after creation before update starts resetting the scene list entries.
   */
  private static int delay;
  private int counter;
  public static int maxLines;
  private int inwidth = 0;
  private int sliding = 0;
  private int top = 0;
  private Image img;
  public int offset;
  public boolean shadowed = false;
  /**
   * Vertical scroll in pixels for shadowed bubbles, kept within 0..scrollLimit.
   */
  public static int scrollOffset;
  /**
   * Pointer tracking for drag scrolling; lastDragY of 0 means no drag anchor yet.
   */
  private int dragDelta = 0;
  private int lastDragY = 0;

  static {
    // Runs once when the class loads, before cinitclone sets maxLines.
    Static.regClass(71);
    cinitclone();
  }

  /**
   * Always stores the message first; it is displayed immediately only when no paged bubble is
   * active, otherwise the 8000 handler in keyEvent shows it after the active bubble's last page.
   */
  public static void show(String text, Screen frame) {
    nextMessage = text;
    nextScreen = frame;
    if (ChatBubble.active == null) {
      ChatBubble.addMessage(ChatBubble.nextMessage, 100000, ChatBubble.nextScreen);
      // Cleared after display so the 8000 handler does not show the same message again.
      nextMessage = null;
      nextScreen = null;
    }
  }

  /**
   * While the session is busy, the text goes to the scene's line list instead and no popup or
   * pause happens.
   */
  public static void showAt(String text, int style, Screen frame) {
    if (Session.get().busy) {
      Game.scene.addLine(text, 0);
      return;
    }
    String[] messages = {text};
    // The scene is hidden only for chat mode, and not when the screen's running value is 5.
    if (frame.running != 5) {
      if (Game.scene.chatMode) {
        Game.scene.visible = false;
      }
    }
    GameState.paused = true;
    bubble = create(messages[0], 100000, frame);
    bubble.offset = 5;
    // Centres the bubble horizontally and keeps 20 pixels below it for the buttons; for example,
    // with a 240-wide screen and width 210, x = 120 - 105 - 1 = 14.
    bubble.x = GameCanvas.screenWidth / 2 - bubble.bubbleWidth / 2 - 1;
    bubble.y = GameCanvas.screenHeight - 20 - bubble.height;
    bubble.index = 0;
    bubble.pages = messages;
    items = new ItemVector();
    // One 12-pixel row per wrapped line, starting 12 pixels below the top edge (minus offset) and
    // 25 pixels shorter than the bubble, leaving room for the bottom strip.
    items.init(
        bubble.texts.length, 12, bubble.x, bubble.y - bubble.offset + 12, bubble.bubbleWidth + 2, bubble.height - 25, true, 1);
    Renderer.flush();

  }

  public static void addMessage(String text, int duration, Screen frame) {
    if (Session.get().busy) {
      Game.scene.addLine(text, 0);
      return;
    }
    Debug.log("chat= " + text);
    // Each newline-separated piece becomes one page; only the first page is shown now, and
    // keyEvent creates a bubble for each later one.
    String[] messages = Debug.split(text, "\n", 0);
    GameState.paused = true;
    ChatBubble.active = create(messages[0], 100000, frame);
    ChatBubble.active.index = 0;
    ChatBubble.active.pages = messages;
    // A single-page message gets the alternate anchor type for its centre button instead of the
    // default.
    String type = Anchor.DEFAULT;
    if (messages.length == 1) {
      type = Anchor.ALTERNATE;
    }
    // keyEvent treats type 8000 as the page-advance event, and the same number is handed to this
    // button.
    ChatBubble.active.centerButton = new Shadow(type, ChatBubble.active, 8000, null);
    ChatBubble.active.centerButton.x = GameCanvas.screenWidth / 2 - 35;
    ChatBubble.active.centerButton.y = GameCanvas.screenHeight - 35;
    Renderer.flush();

  }

  public static ChatBubble create(String text, int duration, Screen frame) {
    Debug.log("ADD POP");
    Debug.log(GameState.instance().focus != null ? "!null" : "null");
    ChatBubble.delay = 10;
    ChatBubble bubble = new ChatBubble();
    // Width is the screen minus a 30-pixel margin, minus the side offset when the canvas screen is
    // shown; e.g. 240 wide with no side screen gives 210, capped at 320.
    bubble.bubbleWidth = (GameCanvas.screenWidth - 30 - (GameCanvas.screen.shown ? GameCanvas.screen.offsetX : 0));
    if (bubble.bubbleWidth > 320) {
      bubble.bubbleWidth = 320;
    }
    // Very short texts (under ten characters) get a fixed narrow box, but a 128-pixel screen
    // always uses 128, overriding both earlier rules.
    if (text.length() < 10) {
      bubble.bubbleWidth = 64;
    }
    if (GameCanvas.screenWidth == 128) {
      bubble.bubbleWidth = 128;
    }
    // Wraps the text to 10 pixels less than the box width, leaving a five-pixel margin on each
    // side.
    bubble.texts = ItemKind.ITEM.split(text, bubble.bubbleWidth - 10);
    bubble.life = duration;
    bubble.screen = frame;
    // Becoming GameState.popup is what makes update remove a previous bubble that has a screen,
    // since that check compares popup with this.
    GameState.popup = bubble;
    // repeat is still 0 on a new bubble, so three wrapped lines give 15 + 36 + 10 = 61; on a
    // 320-high screen the cap is 240.
    bubble.height = 15 - bubble.repeat + (bubble.texts.length * 12) + 10;
    if (bubble.height > GameCanvas.screenHeight - 80) {
      bubble.height = GameCanvas.screenHeight - 80;
    }
    BaseSprite.sprites.addElement(bubble);
    ChatBubble.animating = false;
    // Screens with running value 5 mark the bubble as animating and push an empty line into the
    // scene; keyEvent later restores scene list entries when animating is set.
    if (frame != null) {
      if (frame.running == 5) {
        ChatBubble.animating = true;
        Game.scene.addLine("", 1);

      }
    }
    ChatBubble.now = ChatBubble.last = Clock.millis();
    return bubble;
  }

  /**
   * Same sizing and registration as create, but life is fixed at 100000, tag 5820 makes paint draw
   * a marker near the bottom centre, and the box is 15 pixels taller to fit it.
   */
  public static ChatBubble createTimed(String text, int duration, Screen frame, int kind) {
    Debug.log("ADD POP");
    Debug.log(GameState.instance().focus != null ? "!null" : "null");
    ChatBubble.delay = 10;
    ChatBubble bubble = new ChatBubble();
    bubble.bubbleWidth = (GameCanvas.screenWidth - 30 - (GameCanvas.screen.shown ? GameCanvas.screen.offsetX : 0));
    if (bubble.bubbleWidth > 320) {
      bubble.bubbleWidth = 320;
    }
    if (text.length() < 10) {
      bubble.bubbleWidth = 64;
    }
    if (GameCanvas.screenWidth == 128) {
      bubble.bubbleWidth = 128;
    }
    bubble.texts = ItemKind.ITEM.split(text, bubble.bubbleWidth - 10);
    bubble.life = 100000;
    bubble.screen = frame;
    bubble.tag = 5820;
    GameState.popup = bubble;
    bubble.height = 15 - bubble.repeat + (bubble.texts.length * 12) + 10;
    if (bubble.height > GameCanvas.screenHeight - 80) {
      bubble.height = GameCanvas.screenHeight - 80;
    }
    BaseSprite.sprites.addElement(bubble);
    ChatBubble.animating = false;
    if (frame != null) {
      if (frame.running == 5) {
        ChatBubble.animating = true;
        Game.scene.addLine("", 1);
      }
    }
    bubble.height += 15;
    ChatBubble.now = ChatBubble.last = Clock.millis();
    return bubble;
  }

  @Override
  public void update() {
    // Hides the scene line list while the showAt list is open and advances its scrolling each
    // frame.
    if (ChatBubble.items != null) {
      Game.scene.visible = false;
      ChatBubble.items.advance();
    } else {
      Game.scene.visible = true;
    }
    // Placement depends on context: above the shown canvas screen, five pixels from the bottom
    // when no menu, panel, dialog or buttons exist, otherwise 20 pixels up with a text offset of
    // 5.
    if (GameCanvas.screen.shown) {
      offset = 0;
      x = GameCanvas.screenWidth / 2 - bubbleWidth / 2 - 1;
      this.y = GameCanvas.screen.offsetY - height;
    } else {
      offset = 0;
      if (Game.instance().menu == null && Game.instance().panel == null && Game.instance().dialog == null && centerButton == null && leftButton == null) {
        x = GameCanvas.screenWidth / 2 - bubbleWidth / 2 - 1;
        this.y = GameCanvas.screenHeight - 5 - height;
      } else {

        offset = 5;

        x = GameCanvas.screenWidth / 2 - bubbleWidth / 2 - 1;
        this.y = GameCanvas.screenHeight - 20 - height;
      }
    }
    if (life > 0) {
      life--;
    }
    // Once the creation delay has elapsed, every scene list entry except those with life 70 is set
    // to 10 on every frame and the list index is rewound.
    if (ChatBubble.delay > 0) {
      ChatBubble.delay--;
    } else {

      Game.scene.list.index = 0;
      for (int n = 0; n < Game.scene.list.items.size(); ++n) {
        if (((ItemEntry) Game.scene.list.items.elementAt(n)).life != 70) {
          ((ItemEntry) Game.scene.list.items.elementAt(n)).life = 10;
        }
      }
    }
    if (repeat > 1) {
      repeat--;
    }
    // A bubble tied to a screen disappears as soon as another popup replaces it or the popup is
    // cleared; any bubble disappears when its life reaches zero.
    if ((screen != null && GameState.popup != null && GameState.popup != this) || (screen != null && GameState.popup == null)) {
      BaseSprite.bubbles.removeElement(this);
      BaseSprite.sprites.removeElement(this);
    } else if (life <= 0) {
      BaseSprite.bubbles.removeElement(this);
      BaseSprite.sprites.removeElement(this);
    }
  }

  @Override
  public void paint(Canvas ctx) {
    // Draws only while the game is not both visible and shown.
    if (!Game.instance().visible || !Game.instance().shown) {
      GameCanvas.resetClip(ctx);
      int boxX = this.x;
      int boxY = this.y;
      int boxWidth = this.bubbleWidth + 2;
      int boxHeight = this.height;
      // Off-screen placement (x or y not positive) hides the bubble unless the busy indicator is
      // active.
      if ((boxX > 0 && boxY > 0) || GameCanvas.busy.active) {
        Painter.drawBubble(ctx, boxX, boxY, boxWidth, boxHeight, 0xFFFFFF, false);

        if (this.screen != null) {
          int bounce;
          // Gives the markers a one-pixel bounce: they sit one pixel lower for 3 of every 10 timer
          // ticks.
          if (GameCanvas.timer % 10 > 2) {
            bounce = 0;
          } else {
            bounce = 1;
          }

          Markers.draw(ctx, this.screen.state, this.x + 14, this.y + bounce, 0, Palette.PRIMARY);
        }

        if (this.tag != 0) {
          int bounce;
          if (GameCanvas.timer % 10 > 2) {
            bounce = 0;
          } else {
            bounce = 1;
          }

          Markers.draw(ctx, this.tag, this.x + boxWidth / 2, this.y + this.height - 15 + bounce, 0, Palette.SECONDARY);
        }
        if (ChatBubble.items != null) {
          // The bottom 16 pixels stay outside the clip so the page dots are not scrolled; the
          // translation shifts the text by the list's scroll.
          ctx.setClip(boxX, boxY, boxWidth, boxHeight - 16);

          ctx.translate(0, -ChatBubble.items.scrollY);
        }

        int savedX = 0;
        int savedY = 0;
        if (this.shadowed) {
          // Saves the translation so it can be restored after the shadowed text is drawn.
          savedX = ctx.getX();
          savedY = ctx.getY();
          ctx.setClip(boxX, boxY + 1, boxWidth, boxHeight - 17);
          ctx.translate(0, -ChatBubble.scrollOffset);
        }
        // a "|style|..." line sets the font for itself and the following lines
        int style = -1;
        for (int i = 0; i < this.texts.length; ++i) {
          // Lines starting with "--" draw a horizontal rule at the middle of their 12-pixel row
          // instead of text.
          if (this.texts[i].startsWith("--")) {
            ctx.setColor(0x000000);
            ctx.drawSeparator(boxX + 10, this.y + this.repeat + i * 12 + 12 / 2, boxWidth - 20, 1);
            continue;
          }
          ItemKind type = ItemKind.BUBBLE;
          int align = 2;
          String text = this.texts[i];

          // With three parts the third part is the text; with four, the third is the alignment and
          // the fourth the text. The second part is the style number in both cases.
          if (this.texts[i].startsWith("|")) {
            String[] parts2 = Debug.split(this.texts[i], "|", 0);
            if (parts2.length == 3) {
              text = parts2[2];
            }
            if (parts2.length == 4) {
              text = parts2[3];
              align = Integer.parseInt(parts2[2]);
            }
            style = Integer.parseInt(parts2[1]);
          }
          // Maps the current style to a text kind; styles 8 and 9 both use TEXT, and any unlisted
          // value keeps BUBBLE.
          switch (style) {
          case 5:
            type = ItemKind.SEND;
            break;

          case -1:
            type = ItemKind.BUBBLE;
            break;

          case 3:
            type = ItemKind.ITEM;
            break;

          case 7:
            type = ItemKind.HEIGHT;
            break;

          case 9:
            type = ItemKind.TEXT;
            break;

          case 1:
            type = ItemKind.BODY;
            break;

          case 8:
            type = ItemKind.TEXT;
            break;
          case 2:
            type = ItemKind.FOOTER;
            break;
          case 4:
            type = ItemKind.ICON;
            break;
          case 0:
            type = ItemKind.HEADER;
            break;

          default:
            break;
          }

          // countdown line: "<...>seconds>label", counted down once per second
          if (this.texts[i].startsWith("<")) {
            // The text after "<" is split once on ">": part 1 holds the starting count and part 2
            // the label.
            String[] parts2 = Debug.split(Debug.split(this.texts[i], "<", 0)[1], ">", 1);
            // A zero counter loads the start value; after that it drops by one whenever at least a
            // second has passed on the shared clock.
            if (this.counter == 0) {
              this.counter = Integer.parseInt(parts2[1]);
            } else if ((ChatBubble.now = Clock.millis()) - ChatBubble.last >= 1000L) {
              ChatBubble.last = ChatBubble.now;
              this.counter--;
            }

            type.draw(ctx, this.counter + " " + parts2[2], this.x + this.bubbleWidth / 2, this.y + this.repeat + i * 12 - this.offset + 12, align);
          } else {
            // Alignment 2 anchors text at the box centre and 1 at five pixels from the right edge;
            // other values draw no text for that line.
            if (align == 2) {
              type.draw(ctx, text, this.x + this.bubbleWidth / 2, this.y + this.repeat + i * 12 - this.offset + 12, align);
            }

            if (align == 1) {
              type.draw(ctx, text, this.x + this.bubbleWidth - 5, this.y + this.repeat + i * 12 - this.offset + 12, align);
            }

          }

        }
        if (this.shadowed) {
          GameCanvas.resetClip(ctx);
          ctx.translate(savedX, savedY);
        }
        // page indicator dots, split into two rows when there are more than four
        if (this.visibleLines > 4) {
          // For seven dots, the top row gets (7 + 1) / 2 = 4 and the bottom row 3; each row is
          // centred with 20 pixels between dots.
          this.sliding = (this.visibleLines + 1) / 2;
          this.inwidth = this.visibleLines - this.sliding;
          for (int i = 0; i < this.sliding; ++i) {
            ctx.drawImage(Frames.BUBBLE_CENTER, boxX + boxWidth / 2 - this.sliding * 20 / 2 + i * 20 + Canvas.getWidth(Frames.BUBBLE_CENTER), boxY + boxHeight - 17, 3);
          }
          for (int i = 0; i < this.inwidth; ++i) {
            ctx.drawImage(Frames.BUBBLE_CENTER, boxX + boxWidth / 2 - this.inwidth * 20 / 2 + i * 20 + Canvas.getWidth(Frames.BUBBLE_CENTER), boxY + boxHeight - 8, 3);
          }

          if (this.grid > 0) {
            this.img = Frames.BUBBLE_TAIL;
            // Filled dots fill the top row first: with 4 top dots and grid 5, the whole top row
            // and one bottom dot are filled, and a filled dot whose overall position reaches
            // maxLines uses the edge image.
            if (this.grid >= this.sliding) {
              this.top = this.grid - this.sliding;
              for (int i = 0; i < this.sliding; ++i) {
                ctx.drawImage(this.img, boxX + boxWidth / 2 - this.sliding * 20 / 2 + i * 20 + Canvas.getWidth(this.img), boxY + boxHeight - 17, 3);
              }

              for (int i = 0; i < this.top; ++i) {
                if (i + this.sliding >= ChatBubble.maxLines) {
                  this.img = Frames.BUBBLE_EDGE;
                }
                ctx.drawImage(this.img, boxX + boxWidth / 2 - this.inwidth * 20 / 2 + i * 20 + Canvas.getWidth(this.img), boxY + boxHeight - 8, 3);
              }
            } else {
              for (int i = 0; i < this.grid; ++i) {
                ctx.drawImage(this.img, boxX + boxWidth / 2 - this.sliding * 20 / 2 + i * 20 + Canvas.getWidth(this.img), boxY + boxHeight - 17, 3);
              }
            }
          }

        } else {
          for (int i = 0; i < this.visibleLines; ++i) {
            ctx.drawImage(Frames.BUBBLE_CENTER, boxX + boxWidth / 2 - this.visibleLines * 20 / 2 + i * 20 + Canvas.getWidth(Frames.BUBBLE_CENTER), boxY + boxHeight - 13, 3);
          }
          if (this.grid > 0) {
            for (int i = 0; i < this.grid; ++i) {
              ctx.drawImage(Frames.BUBBLE_TAIL, boxX + boxWidth / 2 - this.visibleLines * 20 / 2 + i * 20 + Canvas.getWidth(Frames.BUBBLE_TAIL), boxY + boxHeight - 13, 3);
            }
          }
        }

        // Undoes every translation from above so the buttons are drawn in screen coordinates over
        // the full screen clip.
        ctx.translate(-ctx.getX(), -ctx.getY());
        ctx.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        if (this.centerButton != null) {
          Painter2.draw(ctx, (Shadow) null, this.centerButton, (Shadow) null);
        }
        if (this.leftButton != null) {
          Painter2.draw(ctx, this.leftButton, (Shadow) null, this.rightButton);
        }
      }
    }

  }

  /**
   * Draws only the text lines with the light text kinds and white rules, shifted up by scroll, and
   * restores the translation before returning in both branches.
   */
  public void paint(Canvas ctx, int scroll) {

    int boxX = x;
    int boxY = y;
    int boxWidth = this.bubbleWidth;

    int savedX = ctx.getX();
    int savedY = ctx.getY();
    ctx.translate(0, -scroll);
    if ((boxX > 0 && boxY > 0) || GameCanvas.busy.active) {

      int style = -1;
      for (int i = 0; i < this.texts.length; ++i) {
        if (this.texts[i].startsWith("--")) {
          ctx.setColor(0xFFFFFF);

          // The rule sits half a row above the line's y here, because this variant draws text 12
          // pixels higher than paint(Canvas).
          ctx.drawSeparator(boxX + 10, this.y + this.repeat + i * 12 - 12 / 2, boxWidth - 20, 1);
          continue;
        }

        ItemKind type = ItemKind.LIGHT;
        int align = 2;
        String text = this.texts[i];
        if (this.texts[i].startsWith("|")) {
          String[] parts2 = Debug.split(this.texts[i], "|", 0);
          if (parts2.length == 3) {
            text = parts2[2];
          }
          if (parts2.length == 4) {
            text = parts2[3];
            align = Integer.parseInt(parts2[2]);
          }
          style = Integer.parseInt(parts2[1]);
        }

        // Fewer styles are mapped here: 2 uses HEIGHT, 0 the light header, 1 BODY, and anything
        // else the light default.
        switch (style) {
        case 2:
          type = ItemKind.HEIGHT;
          break;
        case -1:
          type = ItemKind.LIGHT;
          break;

        case 1:
          type = ItemKind.BODY;
          break;

        case 0:
          type = ItemKind.LIGHT_HEADER;
          break;

        default:
          break;
        }
        if (this.texts[i].startsWith("<")) {
          String[] parts2 = Debug.split(Debug.split(this.texts[i], "<", 0)[1], ">", 1);

          if (this.counter == 0) {
            this.counter = Integer.parseInt(parts2[1]);
          } else if ((ChatBubble.now = Clock.millis()) - ChatBubble.last >= 1000L) {
            ChatBubble.last = ChatBubble.now;
            this.counter--;
          }

          type.draw(ctx, this.counter + " " + parts2[2], this.x + this.bubbleWidth / 2, this.y + this.repeat + i * 12 - this.offset, align);
        } else {
          if (align == 2) {
            type.draw(ctx, text, this.x + this.bubbleWidth / 2, this.y + this.repeat + i * 12 - this.offset, align);
          }

          if (align == 1) {
            type.draw(ctx, text, this.x + this.bubbleWidth - 5, this.y + this.repeat + i * 12 - this.offset, align);
          }

        }
      }

      GameCanvas.resetClip(ctx);
      ctx.translate(savedX, savedY);
    } else {
      ctx.translate(0, scroll);
    }
  }

  private void scrollBy(int n) {
    // Each step moves one 12-pixel text row, clamped to 0..scrollLimit; for example with
    // scrollLimit 30, three steps down stop at 30 instead of 36.
    ChatBubble.scrollOffset = ChatBubble.scrollOffset + n * 12;
    if (ChatBubble.scrollOffset < 0) {
      ChatBubble.scrollOffset = 0;
    }
    if (ChatBubble.scrollOffset > this.scrollLimit) {
      ChatBubble.scrollOffset = this.scrollLimit;
    }
  }

  public void moveSlide() {

    if (this.shadowed) {
      // Pressed keys are cleared as they are handled so that one press scrolls only one row.
      if (GameCanvas.keysPressed[8]) {
        GameCanvas.keysPressed[8] = false;
        scrollBy(1);
      }
      if (GameCanvas.keysPressed[2]) {
        GameCanvas.keysPressed[2] = false;
        scrollBy(-1);
      }
      // Dragging only scrolls while the bubble's area is visible; releasing the touch drops the
      // anchor so the next touch starts a new drag.
      if (GameCanvas.isVisible(x, y, bubbleWidth + 2, height)) {
        // drag scrolling by pointer movement
        if (GameCanvas.touchDown) {
          // A lastDragY of 0 marks no drag yet. The first frame only records the anchor, and later
          // frames add the movement since the previous frame.
          if (this.lastDragY == 0) {
            this.lastDragY = GameCanvas.touchY;
          }
          // Moving the finger up gives a positive delta and scrolls the content down.
          this.dragDelta = this.lastDragY - GameCanvas.touchY;
          if (this.dragDelta != 0) {
            ChatBubble.scrollOffset += this.dragDelta;
            this.lastDragY = GameCanvas.touchY;
          }
          if (ChatBubble.scrollOffset < 0) {
            ChatBubble.scrollOffset = 0;
          }
          if (ChatBubble.scrollOffset > this.scrollLimit) {
            ChatBubble.scrollOffset = this.scrollLimit;
          }
        } else {
          this.lastDragY = 0;
        }
      }
    }

    if (ChatBubble.items != null) {
      if (GameCanvas.dragging) {
        ChatBubble.items.scroll();
      }

      // Released up and down keys move the list's scroll target by one row, kept within
      // 0..maxTarget.
      if (GameCanvas.keysReleased[2]) {
        ChatBubble.items.target -= 12;
        if (ChatBubble.items.target < 0) {
          ChatBubble.items.target = 0;
        }
      }
      if (GameCanvas.keysReleased[8]) {
        GameCanvas.keysPressed[8] = false;
        ChatBubble.items.target += 12;
        if (ChatBubble.items.target > ChatBubble.items.maxTarget) {
          ChatBubble.items.target = ChatBubble.items.maxTarget;
        }
      }
    }

    // The select key or the command bar's centre triggers one button: the centre button first,
    // else the left, else the right.
    if (GameCanvas.keysPressed[5] || TouchInput.isShown(GameCanvas.commandBar.center)) {
      GameCanvas.keysPressed[5] = false;
      TouchInput.pendingAction = -1;
      if (this.centerButton != null) {
        this.centerButton.perform();
      } else if (this.leftButton != null) {
        this.leftButton.perform();
      } else if (this.rightButton != null) {
        this.rightButton.perform();
      }
    }

    // The soft keys and touching the left or right button act only when no list is open or the
    // list is not shown.
    if (items == null || !items.shown) {
      if (this.leftButton != null && (GameCanvas.keysPressed[12] || GameCanvas.keysPressed[5] || TouchInput.isShown(this.leftButton))) {
        GameCanvas.keysPressed[12] = false;
        GameCanvas.keysPressed[5] = false;
        GameCanvas.textDirty = false;
        GameCanvas.shakeFlag = false;
        this.leftButton.perform();
        TouchInput.pendingAction = -1;
      }
      if (this.rightButton != null && (GameCanvas.keysPressed[13] || TouchInput.isShown(this.rightButton))) {
        GameCanvas.keysPressed[13] = false;

        GameCanvas.textDirty = false;
        GameCanvas.shakeFlag = false;
        this.rightButton.perform();
        TouchInput.pendingAction = -1;
      }
    }
  }

  @Override
  public void keyEvent(int type, Object data) {
    // Type 1000 carries a String for the platform request; the midlet is then destroyed and the
    // canvas restarted even if the request throws.
    if (type == 1000) {
      try {
        GameMidlet.midlet.platformRequest((String) data);
      } catch (Exception e) {
        e.printStackTrace();
      }
      GameMidlet.midlet.notifyDestroyed();
      GameCanvas.restart();
    }
    // Type 1001 closes the showAt bubble and its list and resumes the game.
    if (type == 1001) {
      ChatBubble.items = null;
      GameState.popup = null;
      ChatBubble.bubble = null;
      Game.scene.visible = true;
      GameState.paused = false;
      if (ChatBubble.animating) {
        Game.scene.list.index = 0;
        Game.scene.list.current.life = 10;
      }
    }
    if (type == 8000) {
      // Advances to the next page; past the last one it clears the popup, resumes the game, then
      // shows the queued message if any, else restores scene entries with life 10000000 to 10 when
      // animating.
      int i = ChatBubble.active.index;
      i++;
      if (i >= ChatBubble.active.pages.length) {
        GameState.popup = null;
        ChatBubble.active = null;
        Game.scene.visible = true;
        GameState.paused = false;
        if (ChatBubble.nextMessage != null) {
          ChatBubble.addMessage(ChatBubble.nextMessage, 100000, ChatBubble.nextScreen);
          ChatBubble.nextMessage = null;
          ChatBubble.nextScreen = null;
        } else if (ChatBubble.animating) {
          Game.scene.list.index = 0;
          for (int n = 0; n < Game.scene.list.items.size(); ++n) {
            if (((ItemEntry) Game.scene.list.items.elementAt(n)).life == 10000000) {
              ((ItemEntry) Game.scene.list.items.elementAt(n)).life = 10;
            }
          }

        }
      } else {
        // Each later page becomes a new bubble that inherits the page list, the life and the
        // existing centre button; create makes it the popup, so update removes the old bubble if
        // it has a screen.
        ChatBubble bubble2 = ChatBubble.create(ChatBubble.active.pages[i], ChatBubble.active.life, ChatBubble.active.screen);
        bubble2.index = i;
        bubble2.pages = ChatBubble.active.pages;
        bubble2.centerButton = ChatBubble.active.centerButton;
        ChatBubble.active = bubble2;
      }

    }

  }

  /**
   * Sets the dot count at which filled bottom-row dots switch to the edge image.
   */
  public static void cinitclone() {
    ChatBubble.maxLines = 7;
  }

  /**
   * Resets all shared static state; maxLines also becomes 0, and cinitclone sets it back to 7.
   */
  public static void clears() {
    ChatBubble.now = 0L;
    ChatBubble.last = 0L;
    ChatBubble.active = null;
    ChatBubble.bubble = null;
    ChatBubble.nextMessage = null;
    ChatBubble.nextScreen = null;
    ChatBubble.items = null;
    ChatBubble.animating = false;
    ChatBubble.delay = ChatBubble.maxLines = ChatBubble.scrollOffset = 0;
  }
}
