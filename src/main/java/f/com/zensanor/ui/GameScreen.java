/*
 * Runs a ball-picking round as one screen. start lays out a circular path and the balls, update
 * advances the phase held in state once per frame, processInput turns taps and keys into picks and
 * button presses, and paint draws the balls, the machine sprites, the balance bars and the result
 * box. The phases run 0 circling, 1 picking, 2 machine fill after button 0, 3 closing animation
 * after setMessages, 4 aiming at the player and 5 the result box with balls sliding in. Picks
 * beyond the ticket count in maxPicks cost pickCost each, in coins or gems depending on mode. The
 * round result goes out through Commands, and the values to reveal come back through setMessages.
 */
package f.com.zensanor.ui;

import f.Static;

import f.com.zensanor.main.GameMain;

import javax.microedition.lcdui.Image;

/**
 * Singleton held in instance. The constructor also fills the static button positions and images,
 * and clears drops them again.
 */
public final class GameScreen extends BaseScreen implements Updatable
{
    public static GameScreen instance;

    // Game state variables
    private Ball[] balls;
    /**
     * Only update, pressButton and setMessages move it forward, and start sets it back to 0.
     */
    private byte state = 0; // Current game phase (0..5)
    private byte mode; // 0 pays with coins, otherwise with gems
    private int radius; // Radius of the circle the balls travel on
    private int circleX;
    private int landingY; // Height at which picked balls land
    private int circleY;
    private int angle;
    /**
     * Whole degrees between path points: 360 / 175 gives 2, so the points cover 0 to 348 degrees.
     */
    private int angleStep;
    private int pointCount; // Number of points on the circle path
    /**
     * Last ball accepted by hitBall; start sets it to -1.
     */
    private int selectedBall;
    /**
     * Index of the last button pressed, which paint draws in its pressed look; start sets it to
     * -1.
     */
    private int pressedButton;
    private int maxPicks; // Picks covered by the player's tickets
    /**
     * boxX to boxHeight hold the result box rectangle. boxY starts one box height above the top
     * and slides down to areaHeight / 3 in phase 5.
     */
    private int boxX;
    private int boxY;
    private int boxWidth;
    private int boxHeight;
    /**
     * Price of each pick beyond the ticket-covered ones, in the currency chosen by mode.
     */
    private int pickCost;
    /**
     * pickCost times countRemaining, recomputed every update and shown in the cost bar.
     */
    private int totalCost;
    /**
     * Index into frameDelays; it advances once per update in phase 2 and then holds at the last
     * entry.
     */
    private int fillFrame = 0;
    /**
     * Index into pattern: it cycles 0..5 in phase 2 and runs 6..11 in phase 3.
     */
    private int patternIndex = 0;
    private int spriteFrame;
    /**
     * Grows by one each update in phase 5, so the result box slides in faster and faster.
     */
    private int slideSpeed;
    /**
     * offsetX and offsetY hold each path point's absolute distance from the centre; pathX and
     * pathY hold its world position.
     */
    private int[] offsetX;
    private int[] offsetY;
    private int[] pathX;
    private int[] pathY;
    private short[] messages; // Result values shown at game end
    private long endTime; // End of the circling phase
    /**
     * Earliest time the round result may be sent; it is set 2 to 3 s after button 0 starts the
     * fill.
     */
    private long roundTime;
    /**
     * Turns on when the fill animation has run out, which makes paint draw the machine sprites;
     * phase 3 turns it off when it ends.
     */
    private boolean showFill;
    private boolean anyLanded;
    /**
     * Ensures command 2 goes out once per round; start resets it.
     */
    private boolean resultSent;
    private short ticketId; // Item id of the ticket used for picks

    /**
     * Both buttons share this screen y, 41 px above the bottom. buttonX puts the left button at 16
     * and the right one 40 px from the right edge, and each has a 36 px square hit area.
     */
    private static int buttonY;
    private static int[] buttonX;

    // UI Components
    private static ImageSprite thumb;
    private static ImageSprite nutSprite;
    private static Image nutImage;
    private static Image hintImage;

    // Player animation frames used while the machine fills
    private byte[] frameDelays = {19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 20};
    // Sprite frame sequence for the machine animation
    private byte[] pattern = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};

    static {
        Static.regClass(48);
        cinitclone();
    }

    /**
     * Loads the screen images and places the two buttons. It also sets up the 230 by 40 result
     * box, centred horizontally and parked just above the top edge.
     */
    public GameScreen() {
        buttonX = new int[2];
        buttonX[0] = 16;
        buttonY = GameMain.screenHeight - 41;
        buttonX[1] = GameMain.screenWidth - 40;
        thumb = new ImageSprite(ImageLoader.load("/e/e_1.png"), 30, 30);
        nutSprite = new ImageSprite(ImageLoader.load("/e/e_0.png"), 68, 65);
        new ImageSprite(ImageLoader.load("/e/e_2.png"), 66, 70);
        hintImage = ImageLoader.load("/e/nut2.png");
        nutImage = ImageLoader.load("/e/nut3.png");
        boxWidth = 230;
        boxX = GameMain.halfWidth - boxWidth / 2;
        boxHeight = 40;
        boxY = -boxHeight;
    }

    /**
     * Builds the screen on first use. After clears, the next call builds a new one and loads the
     * images again.
     */
    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /**
     * Resets every per-round field and moves the player to a fixed spot, so a reused screen
     * carries nothing over except the static images. ballData gives one ball per entry along with
     * its shown value. mode, cost and ticketId decide how extra picks are paid and which inventory
     * item counts as a ticket. Null or empty ballData returns at once and leaves the previous
     * round as it was.
     */
    public void start(short[] ballData, byte mode, int cost, short ticketId) {
        if ((ballData == null) || (ballData.length <= 0)) {
            return;
        }
        // A third of the area height plus 10, capped at 50. With areaHeight 90 the radius is 40;
        // with 300 it would be 110 and is capped to 50.
        this.radius = (GameMain.areaHeight / 3 + 10);
        if (this.radius > 50) {
            this.radius = 50;
        }
        this.circleX = 360;
        Scene.scrollX = (Scene.mapWidth / 2);
        // The circle sits at fixed world x 360, with the horizontal scroll centred on the map. Its
        // centre is a third of the area height plus 30 below the current vertical scroll.
        this.circleY = (Scene.scrollY + GameMain.areaHeight / 3 + 30);
        this.pointCount = 175;
        this.angle = 0;
        this.angleStep = 360 / pointCount;
        this.offsetX = new int[pointCount];
        this.offsetY = new int[pointCount];
        this.pathX = new int[pointCount];
        this.pathY = new int[pointCount];
        if (!GameMain.initialized) {
            // Precompute the circle path point by point
            for (int i = 0; i < this.offsetY.length; i++) {
                // Trig results are divided by 1024 to scale them to pixels. abs drops their sign,
                // so the quadrant branches below choose it.
                this.offsetY[i] = Trig.abs(this.radius * Trig.sin(this.angle) / 1024);
                this.offsetX[i] = Trig.abs(this.radius * Trig.cos(this.angle) / 1024);
                // y is subtracted for angles below 180 because screen y grows downward, which puts
                // those points above the centre. At angle 90, offsetX is near 0 and offsetY is the
                // radius, giving the top point.
                if (this.angle < 90) {
                    // Quadrant 1: top-right
                    this.pathX[i] = (this.circleX + this.offsetX[i]);
                    this.pathY[i] = (this.circleY - this.offsetY[i]);
                } else if ((this.angle >= 90) && (this.angle < 180)) {
                    // Quadrant 2: top-left
                    this.pathX[i] = (this.circleX - this.offsetX[i]);
                    this.pathY[i] = (this.circleY - this.offsetY[i]);
                } else if ((this.angle >= 180) && (this.angle < 270)) {
                    // Quadrant 3: bottom-left
                    this.pathX[i] = (this.circleX - this.offsetX[i]);
                    this.pathY[i] = (this.circleY + this.offsetY[i]);
                } else {
                    // Quadrant 4: bottom-right
                    this.pathX[i] = (this.circleX + this.offsetX[i]);
                    this.pathY[i] = (this.circleY + this.offsetY[i]);
                }
                this.angle += this.angleStep;// Move to next position
            }
        }
        this.balls = new Ball[ballData.length];
        for (int i = 0; i < this.balls.length; i++) {
            this.balls[i] = new Ball();
            this.balls[i].value = ballData[i];// Ball value
            // Seven balls spread 25 points apart over the 175-point path. A start index past the
            // end is reset to 0 by the wrap check on the first update.
            this.balls[i].pathIndex = (i * 25);// Starting point on the circle
            // -999 marks a ball that has not been picked; hitBall, update and paint all test for
            // it.
            this.balls[i].targetY = -999;// Not picked yet
            // velX and dirX are used only for the sideways flight of unpicked balls in phase 2.
            this.balls[i].velX = Trig.random(2, 5);
            this.balls[i].dirX = Trig.random(-1, 2);
            Ball ball = this.balls[i];
            // Each ball carries its own Actor, with a random negative id, -1 in every clothing
            // slot, an empty name and a 20 by 20 size.
            ball.actor = new Actor();
            ball.actor.id = Trig.random(-999, -800);
            ball.actor.hatId = -1;
            ball.actor.hairId = -1;
            ball.actor.shirtId = -1;
            ball.actor.pantsId = -1;
            ball.actor.name = "";
            ball.actor.width = 20;
            ball.actor.height = 20;
        }
        this.anyLanded = false;
        this.showFill = false;
        this.resultSent = false;
        // The balls circle for 1 to 2 s before picking opens.
        this.endTime = (GameMain.now + Trig.random(1000, 2000));
        this.state = 0;
        this.selectedBall = -1;
        this.pressedButton = -1;
        this.mode = mode;
        this.pickCost = cost;
        this.totalCost = 0;
        Actor.getPlayer().setPosition(470, 408, 1);
        // Picked balls land 10 px above the player's y at the spot just set, with a small random
        // offset per ball.
        this.landingY = Actor.getPlayer().y - 10;
        Actor.getPlayer().action = 2;
        Actor.getPlayer().direction = 1;
        this.fillFrame = 0;
        this.patternIndex = 0;
        this.spriteFrame = 0;
        this.slideSpeed = 0;
        this.boxY = (-this.boxHeight);
        this.ticketId = ticketId;
        this.maxPicks = 0;
        // Tickets are read before onEnter, so the top bar shows the count from the first paint.
        readTickets();
        onEnter();
        SoundPlayer.play();
    }

    @Override
    public void onEvent(int event, Object arg) {
    }

    @Override
    public void update() {
        // Runs once per frame. It refreshes the cost and ticket count and ticks the panel. Then it
        // either circles the balls and returns, or runs the phase blocks from top to bottom.
        // Because these are separate ifs, phase 0 turns into 1 and picking runs in the same frame;
        // likewise phase 3 can end in 4, and 4 in 5, in one frame. Any exception is printed and
        // the rest of the frame skipped.
        try {
            this.totalCost = (this.pickCost * countRemaining());
            readTickets();
            Scene.getPanel().tick();
            // Phase 1: balls circle until the end time
            if (this.endTime - GameMain.now > 0L) {
                for (int i = 0; i < this.balls.length; i++) {
                    this.balls[i].pathIndex += 2;
                    if (this.balls[i].pathIndex >= this.pointCount) {
                        // Wraps to 0 rather than by modulo, so for example 174 + 2 = 176 becomes
                        // 0.
                        this.balls[i].pathIndex = 0;     // Wrap around the circle
                    }
                    this.balls[i].x = this.pathX[this.balls[i].pathIndex];
                    this.balls[i].y = this.pathY[this.balls[i].pathIndex];
                }
                return;
            }
            // Phase 2: allow picking
            if (this.state == 0) {
                this.state = 1;
            }
            // Picked balls drop to their landing height
            if (this.state == 1) {
                for (int i = 0; i < this.balls.length; i++) {
                    // Check if ball has a target and hasn't landed yet
                    if ((this.balls[i].targetY != -999) && (!this.balls[i].picked)) {
                        // A descending ball has its speed reset to at least 0 and grows faster by
                        // one each frame, and the step is clamped onto the target. Example: y 100,
                        // target 105. Frame 1 stays at 100, frame 2 reaches 101, frame 3 reaches
                        // 103, and frame 4 would reach 106, so it is clamped to 105.
                        if (this.balls[i].y < this.balls[i].targetY) {
                            if (this.balls[i].velY < 0) {
                                this.balls[i].velY = 0;
                            }
                            // Check if adding velocity would overshoot
                            if (this.balls[i].y + this.balls[i].velY > this.balls[i].targetY) {
                                this.balls[i].y = this.balls[i].targetY;
                            } else {
                                this.balls[i].y += this.balls[i].velY;
                            }
                            // Increase velocity each frame
                            this.balls[i].velY++;
                        } else {
                            // A ball at or below its target rises with growing speed and no clamp.
                            // If it overshoots, the next frame takes the descending branch above
                            // and lands exactly.
                            if (this.balls[i].velY > 0) {
                                this.balls[i].velY = 0;
                            }
                            this.balls[i].y += this.balls[i].velY;
                            this.balls[i].velY--;
                        }
                        // Check if ball just landed
                        if (this.balls[i].y == this.balls[i].targetY) {
                            Effects.add(new Effect(19, this.balls[i].x - 5,
                                    this.balls[i].y + 25, 2, 1, -1));
                            SoundPlayer.play();
                            this.balls[i].picked = true;
                            if (!this.anyLanded) {
                                this.anyLanded = true;
                            }
                        }
                    }
                }
            }
            // Unpicked balls fly off while the machine fills
            if (this.state == 2) {
                for (int i = 0; i < this.balls.length; i++) {
                    // Each ball that has not landed, including ones still falling, rises ever
                    // faster and drifts sideways. velX drops by 3 each frame, so the drift slows
                    // and then reverses. The ball is hidden once it reaches y -10.
                    if (!this.balls[i].picked) {
                        if (this.balls[i].y > -10) {
                            if (this.balls[i].velY > 0) {
                                this.balls[i].velY = 0;
                            }
                            this.balls[i].y += this.balls[i].velY;
                            this.balls[i].velY--;
                            this.balls[i].x += this.balls[i].velX * this.balls[i].dirX;
                            this.balls[i].velX -= 3;
                        }
                        if (this.balls[i].y <= -10) {
                            this.balls[i].visible = false;
                        }
                    }
                }

                // frameDelays has 21 entries. After 20 frames of player frame 19, the index
                // reaches the final 20 and stays there, and showFill turns on.
                fillFrame++;
                if (fillFrame > frameDelays.length - 1) {
                    fillFrame = (frameDelays.length - 1);
                    this.showFill = true;
                    SoundPlayer.play();
                    // The result goes out once, only after the fill has run out and roundTime has
                    // passed. countActive plus countRemaining equals the number of landed balls.
                    if ((!this.resultSent) && (this.roundTime - GameMain.now < 0L)) {
                        Commands.getInstance().send((byte) 2, (byte) (countActive() + countRemaining()));
                        this.resultSent = true;
                    }
                }
                Actor.getPlayer().frame = this.frameDelays[this.fillFrame];
                // Indices 0..5 of pattern give sprite frames 0,0,0,1,1,1, so the machine
                // alternates between two frames every three updates.
                this.patternIndex++;
                if (this.patternIndex > 5) {
                    this.patternIndex = 0;
                }
                this.spriteFrame = this.pattern[this.patternIndex];
            }
            // Finish the animation and assign the result values
            if (this.state == 3) {
                // The index jumps to 6 and plays 6..11, which are frames 2,2,2,3,3,3. On the
                // seventh update it is clamped at 11, frame 3 stays on screen, and the phase moves
                // to 4.
                if (this.patternIndex <= 5) {
                    this.patternIndex = 5;
                }
                this.patternIndex++;
                if (this.patternIndex > this.pattern.length - 1) {
                    this.patternIndex = (this.pattern.length - 1);
                    this.state = 4;
                    this.showFill = false;
                    int msgIdx = 0;
                    // Values go out in array order to landed balls not yet revealed, so the k-th
                    // such ball gets messages[k]. revealed keeps a ball from being overwritten.
                    for (int i = 0; i < this.balls.length; i++) {
                        if ((this.balls[i].picked) && (!this.balls[i].revealed)) {
                            this.balls[i].value = this.messages[msgIdx];
                            this.balls[i].revealed = true;
                            msgIdx++;
                        }
                    }
                }
                this.spriteFrame = this.pattern[this.patternIndex];
            }
            // Send visible balls towards the player
            if (this.state == 4) {
                // Each visible ball is aimed once at the player's current x, and phase 5 follows
                // at once.
                for (int i = 0; i < this.balls.length; i++) {
                    if (this.balls[i].visible) {
                        this.balls[i].targetX = Actor.getPlayer().x;
                    }
                }
                this.state = 5;
            }
            // Result box slides in, balls move to the player
            if (this.state != 5) {
                return;
            }
            // Example with areaHeight / 3 = 100: boxY goes -39, -37, -34, -30 and so on until it
            // is clamped onto 100.
            this.slideSpeed++;

            if (this.boxY < GameMain.areaHeight / 3) {
                // Clamping lands boxY exactly on areaHeight / 3, which pressButton tests with ==
                // before button 0 sends again.
                if (this.boxY + this.slideSpeed > GameMain.areaHeight / 3) {
                    this.boxY = (GameMain.areaHeight / 3);
                } else {
                    this.boxY += this.slideSpeed;
                }
            }

            for (int i = 0; i < this.balls.length; i++) {
                if (this.balls[i].visible) {
                    // This mirrors the landing code horizontally. An approach from the left is
                    // clamped to land exactly on the target. An approach from the right is not
                    // clamped, so the ball may overshoot and then come back. The ball is hidden
                    // once x equals targetX.
                    if (this.balls[i].x < this.balls[i].targetX) {
                        if (this.balls[i].velX < 0) {
                            this.balls[i].velX = 0;
                        }
                        if (this.balls[i].x + this.balls[i].velX > this.balls[i].targetX) {
                            this.balls[i].x = this.balls[i].targetX;
                        } else {
                            this.balls[i].x += this.balls[i].velX;
                        }
                        this.balls[i].velX++;
                    } else {
                        if (this.balls[i].velX > 0) {
                            this.balls[i].velX = 0;
                        }
                        this.balls[i].x += this.balls[i].velX;
                        this.balls[i].velX--;
                    }
                    if (this.balls[i].x == this.balls[i].targetX) {
                        this.balls[i].visible = false;
                    }
                }
            }
            return;
        } catch (Exception e) {
            System.out.println("-upd--null: " + e.toString());
            return;
        }
    }

    @Override
    public void processInput() {
        // Nothing is read or cleared while a popup is shown.
        if (!Popup.shown) {
            // Touch is read only when it is enabled and both the chat box and the menu are closed.
            if (GameMain.touchEnabled && !ChatBox.getInstance().open && !GameMain.menu.visible) {
                if ((this.state == 1) && (GameMain.pointerPressed)) {
                    for (int i = 0; i < this.balls.length; i++) {
                        // The ball's world position is turned into screen space by subtracting the
                        // scroll. The hit box is 30 by 30, starting 20 px left of and 10 px above
                        // the ball.
                        if (GameMain.isInside(this.balls[i].x - 20 - Scene.scrollX, this.balls[i].y - 10 - Scene.scrollY, 30, 30)
                                && GameMain.pointerPressed && GameMain.pointerReleased) {
                            hitBall(i);
                        }
                    }
                }
                if (GameMain.pointerPressed) {
                    // Button hit areas are in screen coordinates, so the scroll plays no part
                    // here.
                    for (int i = 0; i < buttonX.length; i++) {
                        if (GameMain.isInside(buttonX[i], buttonY, 36, 36)
                                && GameMain.pointerPressed && GameMain.pointerReleased) {
                            pressButton(i);
                        }
                    }
                }
            }
            // Keys 1..7 pick balls 0..6, as a tap does only while picking
            for (int i = 1; i < 8; i++) {
                if (GameMain.flags[i]) {
                    GameMain.flags[i] = false;
                    if (this.state == 1 && i <= this.balls.length) {
                        hitBall(i - 1);
                    }
                }
            }
            // Flags 12 and 13 act as buttons 0 and 1 in any phase.
            if (GameMain.flags[12]) {
                GameMain.flags[12] = false;
                pressButton(0);
            }
            if (GameMain.flags[13]) {
                GameMain.flags[13] = false;
                pressButton(1);
            }
            // Input is cleared after each pass, so a tap or key is handled once.
            GameMain.clearInput();
        }
    }

    /**
     * Balls that have already landed are ignored. A ball that is still falling can be hit again
     * and gets a new random target near landingY.
     */
    private void hitBall(int idx) {
        if (!this.balls[idx].picked) {
            SoundPlayer.play();
            long balance = this.mode == 0 ? Actor.getPlayer().coins : Actor.getPlayer().getGems();
            // Balls still falling count as picked, so quick picks cannot outrun what is paid for.
            int picks = 0;
            for (int i = 0; i < this.balls.length; i++) {
                if (i != idx && this.balls[i].targetY != -999) {
                    picks++;
                }
            }
            // A pick is refused only when the ticket-covered picks are used up and the balance
            // cannot pay for one more paid pick. With maxPicks 2, pickCost 10 and three picked
            // balls, one is paid, so a fourth pick needs a balance of at least 20.
            if ((picks >= this.maxPicks) && (balance < (long) (picks - this.maxPicks + 1) * this.pickCost)) {
                String msg = Labels.notEnough + " " + (this.mode == 0 ? Labels.coins : Labels.gems);
                Scene.notice.show(msg, 0);
            } else {
                this.selectedBall = idx;
                // The target height varies by a few pixels around landingY, so the balls do not
                // land in a perfectly flat row.
                this.balls[this.selectedBall].targetY = (this.landingY + Trig.random(-3, 3));
            }
        }
    }

    /**
     * Records the button for paint's pressed look. Before phase 2, button 0 starts the fill only
     * when at least one ball has landed; balls still falling do not count. In later phases it
     * sends mode and 0 only once the result box has fully arrived. Any other index hides the panel
     * and refreshes it.
     */
    private void pressButton(int button) {
        this.pressedButton = button;
        if (button == 0) {
            if (this.state < 2) {
                if (countActive() + countRemaining() > 0) {
                    this.state = 2;
                    SoundPlayer.play();
                    Actor.getPlayer().say(Scene.phrases[13], 0);
                    // This delay keeps update from sending the result until 2 to 3 s have passed.
                    this.roundTime = (GameMain.now + Trig.random(2000, 3000));
                    return;
                }
            } else if (this.boxY == GameMain.areaHeight / 3) {
                Commands.getInstance().send(this.mode, (byte) 0);
                return;
            }
        } else {
            Scene.getPanel().visible = false;
            Scene.getPanel().refresh();
        }
    }

    @Override
    public void paint(Graphics screenCtx) {
        // Draws the panel first in screen coordinates. It then shifts by the scroll and offsetY so
        // that balls and machine sprites are drawn in world coordinates. An exception is printed
        // and the rest of the frame is dropped.
        try {
            Scene.getPanel().paint(screenCtx);
            screenCtx.translate(-Scene.scrollX, -Scene.scrollY);
            screenCtx.translate(0, GameMain.offsetY);
            for (int i = 0; i < this.balls.length; i++) {
                // The shadow sits 7 px below the landing height and appears once the ball is
                // within 20 px above its target.
                if ((this.balls[i].visible) && (this.balls[i].y > this.balls[i].targetY - 20)) {
                    screenCtx.drawImage(Sprites.shadow, this.balls[i].x, this.balls[i].targetY + 7, 3);
                }
            }
            for (int i = 0; i < this.balls.length; i++) {
                if (this.balls[i].visible) {
                    BallRenderer.draw(screenCtx, this.balls[i].value, this.balls[i].x, this.balls[i].y, 0, 3);
                }
            }
            if (this.showFill) {
                if (thumb != null) {
                    int thumbX = Actor.getPlayer().x - thumb.width - 28;
                    // The thumb strip is repeated leftward from just left of the player, each copy
                    // overlapping the last by 1 px. screenWidth / width + 1 copies are enough to
                    // span the screen width.
                    for (int i = 0; i < GameMain.screenWidth / thumb.width + 1; i++) {
                        thumb.draw(this.spriteFrame, thumbX - i * (thumb.width - 1),
                                Actor.getPlayer().y - thumb.height / 2 - 12 + 2, 0, 0, screenCtx);
                    }
                }
                if (nutSprite != null) {
                    int nutX = Actor.getPlayer().x - nutSprite.width - 10;
                    nutSprite.draw(this.spriteFrame, nutX - 5,
                            Actor.getPlayer().y - nutSprite.height / 2 - 12, 0, 0, screenCtx);
                }
            }
            Scene.paintOverlay(screenCtx);
            // Top bar with the player's balances
            int hudX = GameMain.screenWidth - 240;
            screenCtx.setColor(13524492);
            screenCtx.fillRect(hudX, 0, 240, 15);
            screenCtx.drawImage(Icons.coin, hudX + 11, 8, 3);
            screenCtx.drawImage(Icons.gem, hudX + 90, 7, 3);
            Fonts.small.draw(screenCtx, Actor.getPlayer().coinText, hudX + 24, 2, 0,
                    Fonts.outline);
            Fonts.small.draw(screenCtx, Actor.getPlayer().gemText, hudX + 100, 2, 0,
                    Fonts.outline);
            screenCtx.drawImage(Icons.diamond, hudX + 150, 8, 3);
            Fonts.small.draw(screenCtx, Actor.getPlayer().diamondText, hudX + 160, 2, 0,
                    Fonts.outline);
            screenCtx.drawImage(Icons.ticket, hudX + 200, 8, 3);
            Fonts.small.draw(screenCtx, String.valueOf(this.maxPicks), hudX + 210, 2, 0,
                    Fonts.outline);
            // Until phase 4 this shows the charge and the tickets used. With maxPicks 2 and three
            // landed balls, it reads -pickCost and -2.
            if (this.state < 4) {
                // Cost bar
                int costX = GameMain.screenWidth - 140;
                screenCtx.setColor(11837316);
                screenCtx.fillRect(costX, 15, 140, 15);
                if (this.mode == 0) {
                    screenCtx.drawImage(Icons.coin, costX + 21, 23, 3);
                } else {
                    screenCtx.drawImage(Icons.diamond, costX + 21, 22, 3);
                    screenCtx.drawImage(Icons.gem, costX + 18, 22, 3);
                }
                Fonts.tiny.draw(screenCtx, "-" + this.totalCost, costX + 30,
                        17, 0, Fonts.outline);
                screenCtx.drawImage(Icons.ticket, costX + 80, 22, 3);
                Fonts.tiny.draw(screenCtx, "-" + countActive(),
                        costX + 90, 17, 0, Fonts.outline);
            }
            screenCtx.drawImage(Scene.buttonImage, buttonX[0], buttonY, 0);
            if (this.pressedButton == 0) {
                screenCtx.drawImage(Scene.buttonPressedImage, buttonX[0], buttonY, 0);
            }
            // Button 0 shows a ball drawn with value 540 until the closing phase, then switches to
            // the hint image.
            if (this.state < 3) {
                BallRenderer.draw(screenCtx, 540, buttonX[0] + 14, buttonY + 14, 0, Anchor.center);
            } else {
                screenCtx.drawImage(hintImage, buttonX[0] + 14 - 10, buttonY + 14 - 10, 0);
            }
            screenCtx.drawImage(Scene.buttonImage, buttonX[1], buttonY, 0);
            if (this.pressedButton == 1) {
                screenCtx.drawImage(Scene.buttonPressedImage, buttonX[1], buttonY, 0);
            }
            screenCtx.drawImage(nutImage, buttonX[1] + 14 - 10, buttonY + 14 - 10, 0);
            // The result box is drawn only from phase 4 on, by which point setMessages has
            // supplied messages.
            if (this.state <= 3) {
                return;
            }
            BoxRenderer.draw(this.boxX, this.boxY, this.boxWidth, this.boxHeight, screenCtx);
            // The row of balls is centred at 30 px per ball. With 3 messages and halfWidth 120,
            // startX is 75 and the balls sit at 80, 110 and 140.
            int startX = GameMain.halfWidth - this.messages.length * 30 / 2;
            for (int i = 0; i < this.messages.length; i++) {
                BallRenderer.draw(screenCtx, this.messages[i], startX + 5 + i * 30, this.boxY + 10, 0,
                        0);
            }
            return;
        } catch (Exception e) {
            System.out.println("-paint--null: " + e.toString());
            return;
        }
    }

    /**
     * Moves to phase 3 whatever the current phase. update then plays the closing animation and
     * hands these values to the landed balls.
     */
    public void setMessages(short[] data) {
        this.state = 3; // Set state to show messages
        this.messages = data; // Store messages array
    }

    @Override
    public void onEnter() {
        Scene.active = true;
        Scene.getPanel().visible = true;
        super.onEnter();
    }

    /**
     * Counts landed balls, capped at maxPicks: these are the picks covered by tickets. With 3
     * landed and maxPicks 2 it returns 2.
     */
    private byte countActive() {
        byte count = 0;
        for (int i = 0; i < this.balls.length; i++) {
            if (this.balls[i].picked) {
                count++;
            }
        }
        // Cap at the picks covered by tickets
        if (count > this.maxPicks) {
            count = (byte) this.maxPicks;
        }
        return count;
    }

    /**
     * Counts landed balls past the ticket cap, which are the picks paid for. With 3 landed and
     * maxPicks 2 it returns 1, and it never goes below 0.
     */
    private byte countRemaining() {
        byte totalActive = 0;
        for (int i = 0; i < this.balls.length; i++) {
            if (this.balls[i].picked) {
                totalActive++;
            }
        }
        byte remaining = (byte) (totalActive - countActive());
        if (remaining <= 0) {
            remaining = 0;
        }
        return remaining;
    }

    // Reads the number of owned tickets into maxPicks
    private void readTickets() {
        for (int i = 0; i < Actor.getPlayer().inventory.length; i++) {
            if ((Actor.getPlayer().inventory[i] != null)
                    && (Actor.getPlayer().inventory[i].item.id == this.ticketId)) {
                this.maxPicks = Actor.getPlayer().inventory[i].count;
                return;
            }
        }
    }

    public static void cinitclone() {
    }

    /**
     * Drops the singleton and the static images and positions, so the next getInstance builds the
     * screen and loads its images afresh.
     */
    public static void clears() {
        instance = null;
        buttonY = 0;
        buttonX = null;
        thumb = null;
        nutSprite = null;
        nutImage = null;
        hintImage = null;
    }
}
