/*
 * Runs a card-picking overlay drawn on top of the current game screen. Cards circle on a
 * precomputed ring, then the player taps them or presses number keys to drop them onto the seat,
 * paying per card once the free picks from an inventory item are used up. A byte state drives
 * update: 0 circles the cards until nextSpawn, 1 handles picking and falling, 2 flies unpicked
 * cards off and reports the landed count over the network, 3 animates once setPattern supplies
 * values, 4 reveals them and 5 slides the result panel in. init must run before update, paint or
 * handleInput, since it builds the connections array they all iterate.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

public final class Orbit extends BaseScreen implements Updatable {

    /**
     * Single shared instance created by getInstance and dropped by clears.
     */
    public static Orbit instance;
    /**
     * One entry per card passed to init, in the same order; number keys 1 to 7 address indexes 0
     * to 6.
     */
    private Connection[] connections;
    /**
     * Phase of the overlay, 0 to 5; update runs each phase's block in order, so a phase changed in
     * one block can run its next block in the same tick.
     */
    private byte state = 0;
    private byte currency;
    private int radius;
    private int centerX;
    private int centerY;
    private int angle;
    private int angleStep;
    /**
     * Number of ring points, and the wrap point of each card's position index.
     */
    private int pointCount;
    /**
     * Seat line where picked cards land; each pick adds a small random offset to it.
     */
    private int targetY;
    private int selectedIndex;
    private int pressedButton;
    /**
     * Free picks: the count of the player's item whose id matches itemId, refreshed by findTarget
     * each tick and kept at its last value when no item matches.
     */
    private int limit;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private int price;
    /**
     * Price times the number of landed cards beyond the free limit, recomputed every tick.
     */
    private int cost;
    /**
     * Walks frameDelays once during state 2 and then stays on the last index.
     */
    private int delayIndex = 0;
    private int animFrame = 0;
    private int spriteFrame;
    private int slideSpeed;
    private int[] dx;
    private int[] dy;
    private int[] xPositions;
    private int[] yPositions;
    private short[] pattern;
    /**
     * Time when circling ends and picking begins.
     */
    private long nextSpawn;
    /**
     * Earliest time the state 2 report may be sent.
     */
    private long startTime;
    private boolean finished;
    private boolean dirty;
    /**
     * Ensures the state 2 report goes out at most once per init.
     */
    private boolean sent;
    private short itemId;
    private static int buttonY;
    private static int[] buttonX;
    private static Tile deckSprite;
    private static Tile dealerSprite;
    private static Image nut3Image;
    private static Image nut2Image;
    /**
     * Twenty entries of 19 and a final 20; the last value stays on the player once the sequence
     * ends.
     */
    private byte[] frameDelays = {19, 19, 19, 19, 19, 19, 19, 19, 19,
            19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 20};
    /**
     * Sprite frame for each animFrame: indexes 0 to 5 give frames 0 and 1 and loop in state 2, and
     * indexes 6 to 11 give frames 2 and 3 and run once in state 3.
     */
    private byte[] iconIndexes = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};

    static {
        Static.regClass(48);
        cinitclone();
    }

    public Orbit() {
        (buttonX = new int[2])[0] = 16;
        buttonY = Main.screenHeight - 41;
        buttonX[1] = Main.screenWidth - 40;
        deckSprite = new Tile(ImageLoader.load("/e/e_1.png"), 30, 30);
        dealerSprite = new Tile(ImageLoader.load("/e/e_0.png"), 68, 65);
        new Tile(ImageLoader.load("/e/e_2.png"), 66, 70);
        nut2Image = ImageLoader.load("/e/nut2.png");
        nut3Image = ImageLoader.load("/e/nut3.png");
        panelWidth = 230;
        panelX = Main.halfWidth - panelWidth / 2;
        panelHeight = 40;
        // The panel starts just above the top edge, hidden, and slides down in state 5.
        panelY = -panelHeight;
    }

    public static Orbit getInstance() {
        if (instance == null) {
            instance = new Orbit();
        }
        return instance;
    }

    /**
     * Resets all per-round state, builds the cards and shows the overlay; with a null or empty
     * array it does nothing and the overlay is not shown.
     */
    public void init(short[] cards, byte currency, int price, short itemId) {
        if (cards != null && cards.length > 0) {
            targetY = Player.getInstance().seatY - 10;
            // For example, a view height of 240 gives 90, which the cap lowers to 50.
            radius = Main.viewHeight / 3 + 10;
            if (radius > 50) {
                radius = 50;
            }
            centerX = 360;
            Game.cameraX = Game.worldWidth / 2;
            centerY = Game.cameraY + Main.viewHeight / 3 + 30;
            pointCount = 175;
            angle = 0;
            // Integer division gives 2, so the ring covers angles 0 to 348 in 175 steps.
            angleStep = 360 / pointCount;
            dx = new int[pointCount];
            dy = new int[pointCount];
            xPositions = new int[pointCount];
            yPositions = new int[pointCount];
            // Precompute the points of the circle the cards travel along while shuffling
            if (!Main.loaded) {
                for (int i = 0; i < dy.length; i++) {
                    // The products are divided by 1024 and made absolute; the quadrant test below
                    // restores the sign of each offset.
                    dy[i] = Maths.abs(radius * Maths.sin(angle) / 1024);
                    dx[i] = Maths.abs(radius * Maths.cos(angle) / 1024);
                    // Screen y grows downward, so the first two quadrants subtract dy to place
                    // points above the center.
                    if (angle < 90) {
                        xPositions[i] = centerX + dx[i];
                        yPositions[i] = centerY - dy[i];
                    } else if (angle >= 90 && angle < 180) {
                        xPositions[i] = centerX - dx[i];
                        yPositions[i] = centerY - dy[i];
                    } else if (angle >= 180 && angle < 270) {
                        xPositions[i] = centerX - dx[i];
                        yPositions[i] = centerY + dy[i];
                    } else {
                        xPositions[i] = centerX + dx[i];
                        yPositions[i] = centerY + dy[i];
                    }
                    angle += angleStep;
                }
            }
            connections = new Connection[cards.length];
            for (int i = 0; i < connections.length; i++) {
                connections[i] = new Connection();
                connections[i].value = cards[i];
                // A spacing of 25 on the 175-point ring places seven cards evenly around it.
                connections[i].position = i * 25;
                // -999 marks a card that has not been picked; picking, falling and paid-pick
                // counting all test for it.
                connections[i].targetY = -999;
                connections[i].speedX = Maths.random(2, 5);
                connections[i].dirX = Maths.random(-1, 2);
                Connection card = connections[i];
                // Each card gets its own Player record with a negative uid, -1 seat, avatar,
                // status and rank, and a 20 by 20 size.
                card.owner = new Player();
                card.owner.uid = Maths.random(-999, -800);
                card.owner.seat = -1;
                card.owner.avatar = -1;
                card.owner.status = -1;
                card.owner.rank = -1;
                card.owner.name = "";
                card.owner.width = 20;
                card.owner.height = 20;
            }
            dirty = false;
            finished = false;
            sent = false;
            // Cards circle for one to two seconds before picking opens.
            nextSpawn = Main.now + Maths.random(1000, 2000);
            state = 0;
            selectedIndex = -1;
            pressedButton = -1;
            this.currency = currency;
            this.price = price;
            cost = 0;
            Player.getInstance().configure(470, 408, 1);
            Player.getInstance().mode = 2;
            Player.getInstance().phase = 1;
            delayIndex = 0;
            animFrame = 0;
            spriteFrame = 0;
            slideSpeed = 0;
            panelY = -panelHeight;
            this.itemId = itemId;
            // limit is zeroed first, so it stays 0 when findTarget finds no matching item.
            limit = 0;
            findTarget();
            show();
            Renderer.invalidate();
        }
    }

    @Override
    public void onEvent(int eventType, Object data) {
    }

    @Override
    public void update() {
        try {
            cost = price * countRemaining();
            findTarget();
            // The screen underneath keeps updating while the overlay runs.
            Game.currentScreen().update();
            // While circling, each card advances two ring points per tick and returns early,
            // skipping all phase logic.
            if (nextSpawn - Main.now > 0L) {
                for (int i = 0; i < connections.length; i++) {
                    connections[i].position += 2;
                    // The wrap resets to 0 rather than carrying over, so 174 becomes 176 and then
                    // 0.
                    if (connections[i].position >= pointCount) {
                        connections[i].position = 0;
                    }
                    connections[i].x = xPositions[connections[i].position];
                    connections[i].y = yPositions[connections[i].position];
                }
                return;
            }
            if (state == 0) {
                state = 1;
            }
            if (state == 1) {
                for (int i = 0; i < connections.length; i++) {
                    // Only picked cards that have not landed move, accelerating by one pixel per
                    // tick toward their target line.
                    if (connections[i].targetY != -999 && !connections[i].landed) {
                        if (connections[i].y < connections[i].targetY) {
                            if (connections[i].velocityY < 0) {
                                connections[i].velocityY = 0;
                            }
                            // Clamping onto the target makes the equality test below succeed,
                            // which is the only way a card lands.
                            if (connections[i].y + connections[i].velocityY > connections[i].targetY) {
                                connections[i].y = connections[i].targetY;
                            } else {
                                connections[i].y += connections[i].velocityY;
                            }
                            connections[i].velocityY++;
                        } else {
                            if (connections[i].velocityY > 0) {
                                connections[i].velocityY = 0;
                            }
                            connections[i].y += connections[i].velocityY;
                            connections[i].velocityY--;
                        }
                        // Landing spawns an effect just below the card and counts it toward cost
                        // and the reported total.
                        if (connections[i].y == connections[i].targetY) {
                            Effects.add(new Effect(19, connections[i].x - 5, connections[i].y + 25, 2, 1, -1));
                            Renderer.invalidate();
                            connections[i].landed = true;
                            if (!dirty) {
                                dirty = true;
                            }
                        }
                    }
                }
            }
            // Unpicked cards rise and drift sideways until they pass y = -10, where they stop
            // being drawn.
            if (state == 2) {
                for (int i = 0; i < connections.length; i++) {
                    if (!connections[i].landed) {
                        if (connections[i].y > -10) {
                            if (connections[i].velocityY > 0) {
                                connections[i].velocityY = 0;
                            }
                            connections[i].y += connections[i].velocityY;
                            connections[i].velocityY--;
                            connections[i].x += connections[i].speedX * connections[i].dirX;
                            // Subtracting 3 each tick reverses the drift: a start speed of 4 moves
                            // 4, 1, -2, -5 times dirX.
                            connections[i].speedX -= 3;
                        }
                        if (connections[i].y <= -10) {
                            connections[i].moving = false;
                        }
                    }
                }
                delayIndex++;
                if (delayIndex > frameDelays.length - 1) {
                    delayIndex = frameDelays.length - 1;
                    finished = true;
                    Renderer.invalidate();
                    // countActive plus countRemaining equals the number of landed cards, so that
                    // number is sent once the delay sequence ends and startTime has passed.
                    if (!sent && startTime - Main.now < 0L) {
                        Network.getInstance().send((byte) 2, (byte) (countActive() + countRemaining()));
                        sent = true;
                    }
                }
                Player.getInstance().frameDelay = frameDelays[delayIndex];
                animFrame++;
                if (animFrame > 5) {
                    animFrame = 0;
                }
                spriteFrame = iconIndexes[animFrame];
            }
            if (state == 3) {
                // Jumps animFrame to at least 6 on the first tick, the start of the state 3
                // frames.
                if (animFrame <= 5) {
                    animFrame = 5;
                }
                animFrame++;
                if (animFrame > iconIndexes.length - 1) {
                    animFrame = iconIndexes.length - 1;
                    state = 4;
                    finished = false;
                    int next = 0;
                    // Landed cards take pattern values in index order; pattern needs at least one
                    // entry per unrevealed landed card, or the index throws and the catch ends the
                    // tick.
                    for (int i = 0; i < connections.length; i++) {
                        if (connections[i].landed && !connections[i].revealed) {
                            connections[i].value = pattern[next];
                            connections[i].revealed = true;
                            next++;
                        }
                    }
                }
                spriteFrame = iconIndexes[animFrame];
            }
            if (state == 4) {
                for (int i = 0; i < connections.length; i++) {
                    if (connections[i].moving) {
                        connections[i].targetX = Player.getInstance().seatX;
                    }
                }
                // State 4 runs for a single tick and falls through to state 5 in the same update.
                state = 5;
            }
            if (state != 5) {
                return;
            }
            // The panel accelerates by one pixel per tick; with a view height of 240 it travels
            // 120 pixels from -40 to 80 in 15 ticks (1 + 2 + ... + 15).
            slideSpeed++;
            if (panelY < Main.viewHeight / 3) {
                if (panelY + slideSpeed > Main.viewHeight / 3) {
                    panelY = Main.viewHeight / 3;
                } else {
                    panelY += slideSpeed;
                }
            }
            // Cards slide horizontally to the seat using the same accelerate-and-clamp scheme as
            // the fall, and stop being drawn when they arrive.
            for (int i = 0; i < connections.length; i++) {
                if (connections[i].moving) {
                    if (connections[i].x < connections[i].targetX) {
                        if (connections[i].speedX < 0) {
                            connections[i].speedX = 0;
                        }
                        if (connections[i].x + connections[i].speedX > connections[i].targetX) {
                            connections[i].x = connections[i].targetX;
                        } else {
                            connections[i].x += connections[i].speedX;
                        }
                        connections[i].speedX++;
                    } else {
                        if (connections[i].speedX > 0) {
                            connections[i].speedX = 0;
                        }
                        connections[i].x += connections[i].speedX;
                        connections[i].speedX--;
                    }
                    if (connections[i].x == connections[i].targetX) {
                        connections[i].moving = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends only the current tick; the next call starts again with the same
            // state.
            System.out.println("-upd--null: " + e.toString());
        }
    }

    @Override
    public void handleInput() {
        // An open popup blocks touch and keys alike, and input is not cleared in that case.
        if (!Popup.visible) {
            if (Main.hasFocus && !ChatBox.getInstance().visible && !Main.menu.open) {
                if (state == 1 && Main.touched) {
                    for (int i = 0; i < connections.length; i++) {
                        // Card positions are in world coordinates, so the camera offset is removed
                        // to test the pointer in screen space.
                        if (Main.pointerIn(connections[i].x - 20 - Game.cameraX,
                                connections[i].y - 10 - Game.cameraY, 30, 30)
                                && Main.touched && Main.tapped) {
                            checkConnection(i);
                        }
                    }
                }
                if (Main.touched) {
                    for (int i = 0; i < buttonX.length; i++) {
                        if (Main.pointerIn(buttonX[i], buttonY, 36, 36) && Main.touched && Main.tapped) {
                            setState(i);
                        }
                    }
                }
            }
            // Unlike taps, number keys 1 to 7 pick cards 0 to 6 in any state.
            for (int k = 1; k < 8; k++) {
                if (Main.keys[k]) {
                    Main.keys[k] = false;
                    checkConnection(k - 1);
                }
            }
            // Keys 12 and 13 act like the left and right buttons.
            if (Main.keys[12]) {
                Main.keys[12] = false;
                setState(0);
            }
            if (Main.keys[13]) {
                Main.keys[13] = false;
                setState(1);
            }
            Main.clearInput();
        }
    }

    /**
     * Ignores cards that have landed; picking a card that is still falling gives it a new random
     * target line.
     */
    private void checkConnection(int idx) {
        if (!connections[idx].landed) {
            Renderer.invalidate();
            long balance = currency == 0
                    ? Player.getInstance().coins
                    : Player.getInstance().getGems();
            // A pick is refused only when the free picks are used up and the balance cannot cover
            // the cost so far plus one more card. Below the limit, picks never check the balance.
            // Cards picked but still falling count too, so quick picks cannot pass the balance.
            int picked = 0;
            for (int i = 0; i < connections.length; i++) {
                if (i != idx && connections[i].targetY != -999) {
                    picked++;
                }
            }
            // With limit 1 and price 100, two other picked cards mean this pick needs a balance of
            // at least 200.
            if (picked >= limit && balance < (long) price * (picked - limit + 1)) {
                String message = ChatStatus.notEnough + " "
                        + (currency == 0 ? ChatStatus.coinName : ChatStatus.gemName);
                Game.toast.show(message, 0);
            } else {
                selectedIndex = idx;
                connections[selectedIndex].targetY = targetY + Maths.random(-3, 3);
            }
        }
    }

    /**
     * Records the pressed button for highlighting; it stays set until another button is pressed.
     */
    private void setState(int button) {
        pressedButton = button;
        if (button == 0) {
            if (state < 2) {
                // The sum is the landed card count, so ending the pick phase needs at least one
                // landed card.
                if (countActive() + countRemaining() > 0) {
                    state = 2;
                    Renderer.invalidate();
                    Player.getInstance().play(Game.sounds[13], 0);
                    startTime = Main.now + Maths.random(2000, 3000);
                }
            } else if (panelY == Main.viewHeight / 3) {
                Network.getInstance().send(currency, (byte) 0);
            }
        } else {
            // The right button clears the overlay flag on the screen underneath and shows it
            // again, closing this overlay.
            Game.currentScreen().overlayActive = false;
            Game.currentScreen().show();
        }
    }

    @Override
    public void paint(Canvas g) {
        try {
            Game.currentScreen().paint(g);
            // Moves drawing into world coordinates so card positions can be drawn as stored.
            g.translate(-Game.cameraX, -Game.cameraY);
            g.translate(0, Main.yOffset);
            for (int i = 0; i < connections.length; i++) {
                // A shadow appears at the target line once a card is within 20 pixels above it.
                if (connections[i].moving && connections[i].y > connections[i].targetY - 20) {
                    g.drawImage(Images.cardShadow, connections[i].x, connections[i].targetY + 7, 3);
                }
            }
            for (int i = 0; i < connections.length; i++) {
                if (connections[i].moving) {
                    Cards.draw(g, connections[i].value, connections[i].x, connections[i].y, 0, 3);
                }
            }
            if (finished) {
                if (deckSprite != null) {
                    int baseX = Player.getInstance().seatX - deckSprite.frameWidth - 28;
                    // Tiles the deck sprite leftward from the seat with a one-pixel overlap; a
                    // 640-pixel screen and 30-pixel frames give 22 copies.
                    for (int i = 0; i < Main.screenWidth / deckSprite.frameWidth + 1; i++) {
                        deckSprite.drawFrame(spriteFrame, baseX - i * (deckSprite.frameWidth - 1),
                                Player.getInstance().seatY - deckSprite.frameHeight / 2 - 12 + 2, 0, 0, g);
                    }
                }
                if (dealerSprite != null) {
                    int baseX = Player.getInstance().seatX - dealerSprite.frameWidth - 10;
                    dealerSprite.drawFrame(spriteFrame, baseX - 5,
                            Player.getInstance().seatY - dealerSprite.frameHeight / 2 - 12, 0, 0, g);
                }
            }
            Game.paintHud(g);
            int barX = Main.screenWidth - 240;
            g.setColor(13524492);
            g.fillRect(barX, 0, 240, 15);
            g.drawImage(Icons.coin, barX + 11, 8, 3);
            g.drawImage(Icons.badge, barX + 90, 7, 3);
            Fonts.small.draw(g, Player.getInstance().coinText, barX + 24, 2, 0, Fonts.textColor);
            Fonts.small.draw(g, Player.getInstance().badgeText, barX + 100, 2, 0, Fonts.textColor);
            g.drawImage(Icons.gem, barX + 150, 8, 3);
            Fonts.small.draw(g, Player.getInstance().gemText, barX + 160, 2, 0, Fonts.textColor);
            g.drawImage(Icons.cards, barX + 200, 8, 3);
            // Shows the free pick limit next to the card icon.
            Fonts.small.draw(g, String.valueOf(limit), barX + 210, 2, 0, Fonts.textColor);
            // During picking, the box shows the paid cost and the number of free cards used so
            // far.
            if (state < 4) {
                int boxX = Main.screenWidth - 140;
                g.setColor(11837316);
                g.fillRect(boxX, 15, 140, 15);
                if (currency == 0) {
                    g.drawImage(Icons.coin, boxX + 21, 23, 3);
                } else {
                    g.drawImage(Icons.gem, boxX + 21, 22, 3);
                    g.drawImage(Icons.badge, boxX + 18, 22, 3);
                }
                Fonts.large.draw(g, "-" + cost, boxX + 30, 17, 0, Fonts.textColor);
                g.drawImage(Icons.cards, boxX + 80, 22, 3);
                Fonts.large.draw(g, "-" + countActive(), boxX + 90, 17, 0, Fonts.textColor);
            }
            g.drawImage(Game.buttonImage, buttonX[0], buttonY, 0);
            if (pressedButton == 0) {
                g.drawImage(Game.buttonPressedImage, buttonX[0], buttonY, 0);
            }
            // Before state 3 the left button shows a card face; from state 3 on it shows the nut2
            // image.
            if (state < 3) {
                Cards.draw(g, 540, buttonX[0] + 14, buttonY + 14, 0, Align.center);
            } else {
                g.drawImage(nut2Image, buttonX[0] + 14 - 10, buttonY + 14 - 10, 0);
            }
            g.drawImage(Game.buttonImage, buttonX[1], buttonY, 0);
            if (pressedButton == 1) {
                g.drawImage(Game.buttonPressedImage, buttonX[1], buttonY, 0);
            }
            g.drawImage(nut3Image, buttonX[1] + 14 - 10, buttonY + 14 - 10, 0);
            if (state <= 3) {
                return;
            }
            ChatPanelUpdater.drawPanel(panelX, panelY, panelWidth, panelHeight, g);
            // Centers the row: five cards with a half width of 320 start at 245, drawn at 250, 280
            // and so on.
            int rowX = Main.halfWidth - pattern.length * 30 / 2;
            for (int i = 0; i < pattern.length; i++) {
                Cards.draw(g, pattern[i], rowX + 5 + i * 30, panelY + 10, 0, 0);
            }
        } catch (Exception e) {
            System.out.println("-paint--null: " + e.toString());
        }
    }

    /**
     * Moves to state 3 from any state, starting the reveal animation that assigns these values to
     * landed cards.
     */
    public void setPattern(short[] pattern) {
        state = 3;
        this.pattern = pattern;
    }

    /**
     * Marks the overlay as shown, both globally and on the screen underneath, before the base
     * show.
     */
    @Override
    public void show() {
        Game.overlayShown = true;
        Game.currentScreen().overlayActive = true;
        super.show();
    }

    // Landed cards, capped at the limit
    private byte countActive() {
        byte active = 0;
        for (int i = 0; i < connections.length; i++) {
            if (connections[i].landed) {
                active++;
            }
        }
        // With limit 2 and five landed cards this returns 2.
        if (active > limit) {
            active = (byte) limit;
        }
        return active;
    }

    // Landed cards beyond the limit
    private byte countRemaining() {
        byte count = 0;
        for (int i = 0; i < connections.length; i++) {
            if (connections[i].landed) {
                count++;
            }
        }
        byte remaining;
        // With limit 2 and five landed cards this gives 5 - 2 = 3; at or below the limit it gives
        // 0.
        if ((remaining = (byte) (count - countActive())) <= 0) {
            remaining = 0;
        }
        return remaining;
    }

    /**
     * Takes limit from the first item whose id matches itemId, skipping empty slots.
     */
    private void findTarget() {
        for (int i = 0; i < Player.getInstance().items.length; i++) {
            if (Player.getInstance().items[i] != null
                    && Player.getInstance().items[i].info.id == itemId) {
                limit = Player.getInstance().items[i].count;
                return;
            }
        }
    }

    public static void cinitclone() {
    }

    /**
     * Drops the instance and static images, so the next getInstance builds a new instance and
     * loads the images again.
     */
    public static void clears() {
        instance = null;
        buttonY = 0;
        buttonX = null;
        deckSprite = null;
        dealerSprite = null;
        nut3Image = null;
        nut2Image = null;
    }
}
