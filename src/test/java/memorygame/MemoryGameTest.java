/*
 * Runs the real application in-process and checks it only through what the windows expose: button
 * states, label texts, card icons and Main's static window fields. Every read or click goes
 * through edt, which runs it on the event dispatch thread and blocks until it finishes. waitFor
 * polls a condition there until it holds or a deadline passes. After each test, countdowns are
 * interrupted, all windows are disposed, and any uncaught exception fails the test.
 */
package memorygame;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Plays the game through its own windows, as a player does: the start window opens through
 * MemoryGame.main, and every step is a button, menu item or mouse click.
 */
public class MemoryGameTest {
    // Centre colour of the card back, images/logo.png
    static final int BACK = 0x455a64;
    // What the event queue, the timers and the countdown threw
    static final List<Throwable> thrown = new CopyOnWriteArrayList<>();

    /**
     * The list is cleared and the handler installed before launch, so anything thrown during this
     * test is recorded; nulling Main.main stops the wait below from passing on a start window left
     * by an earlier test.
     */
    @Before
    public void start() throws Exception {
        thrown.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        Main.main = null;
        MemoryGame.main(new String[0]);
        waitFor("the start window", 10, () -> Main.main != null && Main.main.isShowing());
    }

    /**
     * Window.getWindows also returns hidden windows, so the hidden start window and any game-over
     * windows are disposed too. Comparing the list's text with [] puts every recorded exception
     * into the failure message.
     */
    @After
    public void closeAll() throws Exception {
        edt(() -> {
            for (MemoryGameForm f : new MemoryGameForm[] {Main.e, Main.m, Main.h}) {
                if (f != null && f.timerThread != null) {
                    f.timerThread.interrupt();
                }
            }
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        Main.e = Main.m = Main.h = null;
        assertEquals("thrown", "[]", thrown.toString());
    }

    @Test
    public void startOpensTheStartWindowInNimbus() throws Exception {
        assertEquals("Memory Game", Main.main.getTitle());
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        for (String level : new String[] {"Easy", "Medium", "Hard"}) {
            assertNotNull(level, find(Main.main, button(level)));
        }
    }

    @Test
    public void eachLevelDealsItsGridAndTimeWithCardsShowingTheirBackUntilStart() throws Exception {
        String[] levels = {"Easy", "Medium", "Hard"};
        int[] sizes = {4, 5, 6};
        int[] seconds = {60, 90, 120};
        for (int l = 0; l < 3; l++) {
            MemoryGameForm form = open(levels[l]);
            assertSame(form, new MemoryGameForm[] {Main.e, Main.m, Main.h}[l]);
            assertFalse(Main.main.isShowing());
            Card[][] cards = cards(form);
            assertEquals(sizes[l], cards.length);
            // Each fruit on exactly two cards, and one joker on Medium only
            Map<String, Integer> count = new HashMap<>();
            for (Card[] row : cards) {
                assertEquals(sizes[l], row.length);
                for (Card card : row) {
                    assertFalse(card.getButton().isEnabled());
                    assertEquals(BACK, face(card));
                    count.merge(card.getFruitName(), 1, Integer::sum);
                }
            }
            // remove returns null when no joker was dealt, so Easy and Hard must have none and
            // Medium exactly one; with it removed, every name must appear twice, as 16 Easy cards
            // make 8 pairs.
            assertEquals(l == 1 ? Integer.valueOf(1) : null, count.remove("joker"));
            for (Map.Entry<String, Integer> fruit : count.entrySet()) {
                assertEquals(fruit.getKey(), Integer.valueOf(2), fruit.getValue());
            }
            click(form, "Start");
            assertEquals(seconds[l], form.timerThread.getInitialTime());
            click(form, "Exit");
        }
    }

    @Test
    public void startEnablesTheCardsAndCountsDown() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        assertFalse(edt(() -> find(form, button("Start")).isEnabled()));
        for (Card[] row : cards(form)) {
            for (Card card : row) {
                assertTrue(card.getButton().isEnabled());
            }
        }
        JProgressBar bar = (JProgressBar) find(form, c -> c instanceof JProgressBar);
        waitFor("one second counted down", 10, () -> text(form, "Time left: ").equals("Time left: 00 : 59") && bar.getValue() == 98);
    }

    @Test
    public void countdownShowsMinutesAndSecondsWithLeadingZeros() throws Exception {
        MemoryGameForm form = open("Easy");
        // A second 65-second TimerThread is started on this form without Start; 65 seconds is 1
        // minute 5 seconds, so 01 : 05. It is interrupted in finally because closeAll only
        // interrupts the forms' own timerThread.
        TimerThread timer = new TimerThread(form, 65);
        timer.start();
        try {
            waitFor("01 : 05", 10, () -> text(form, "Time left: ").equals("Time left: 01 : 05"));
        } finally {
            timer.interrupt();
        }
    }

    @Test
    public void mismatchTurnsBackAndAPairStaysFaceUpWhileAccuracyFollows() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        Card[][] cards = cards(form);
        Card[] two = mismatch(cards);
        // Both presses happen in one event-queue turn, so the faces are checked before the
        // turn-back pause; accuracy is correct over attempts, 0 of 1 here and 1 of 2 after the
        // pair below.
        press(two[0], two[1]);
        assertNotEquals(BACK, face(two[0]));
        assertNotEquals(BACK, face(two[1]));
        assertEquals("Attempts: 1", text(form, "Attempts: "));
        assertEquals("Correct: 0 (0% accuracy)", text(form, "Correct: "));
        waitFor("both cards turned back", 10, () -> face(two[0]) == BACK && face(two[1]) == BACK);
        assertTrue(two[0].getButton().isEnabled());
        Card[] pair = pair(cards, two[0].getFruitName());
        press(pair[0], pair[1]);
        assertEquals("Attempts: 2", text(form, "Attempts: "));
        assertEquals("Correct: 1 (50% accuracy)", text(form, "Correct: "));
        waitFor("the pair disabled", 10, () -> !pair[0].getButton().isEnabled() && !pair[1].getButton().isEnabled());
        assertNotEquals(BACK, face(pair[0]));
        assertEquals(face(pair[0]), face(pair[1]));
    }

    @Test
    public void sameCardTwiceAndAThirdCardDuringThePauseAreIgnored() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        Card[][] cards = cards(form);
        Card[] two = mismatch(cards);
        // Pressing one card twice must count no attempt; two[1] then makes the mismatch, and
        // third, the partner of cards[0][0] because that card is scanned first, is pressed during
        // the pause and stays face down.
        press(two[0], two[0]);
        assertEquals("Attempts: 0", text(form, "Attempts: "));
        Card third = pair(cards, two[0].getFruitName())[1];
        press(two[1], third);
        assertEquals(BACK, face(third));
        assertEquals("Attempts: 1", text(form, "Attempts: "));
    }

    @Test
    public void jokerTurnsAloneAndNeverCounts() throws Exception {
        MemoryGameForm form = open("Medium");
        click(form, "Start");
        // Medium deals a single joker, so only slot [0] of the result is filled; after it turns,
        // no attempt is counted and numOfCardPressed must still be 0.
        Card joker = pair(cards(form), "joker")[0];
        press(joker);
        waitFor("the joker face up and disabled", 10, () -> !joker.getButton().isEnabled());
        assertEquals(0xffffff, face(joker));
        assertEquals("Attempts: 0", text(form, "Attempts: "));
        assertEquals(0, form.numOfCardPressed);
    }

    @Test
    public void findingEveryPairShowsTheFireworkThenYouWinWhichLeadsBackToStart() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        Card[][] cards = cards(form);
        for (Card[] row : cards) {
            for (Card card : row) {
                // The isEnabled check skips cards whose pair was already found, and waiting for
                // numOfCardPressed to return to 0 keeps each pair's presses apart; 8 pairs give 8
                // correct attempts.
                if (card.getButton().isEnabled()) {
                    Card[] pair = pair(cards, card.getFruitName());
                    press(pair[0], pair[1]);
                    waitFor("the pair disabled", 10, () -> form.numOfCardPressed == 0);
                }
            }
        }
        assertEquals("Correct: 8 (100% accuracy)", text(form, "Correct: "));
        waitFor("the firework", 10, () -> form.picLabel.isShowing() && form.picLabel.getIcon() == form.fireworkIcon);
        waitFor("the you win window", 20, () -> form.gameOverWin.isShowing());
        assertFalse(form.isShowing());
        click(form.gameOverWin, "Play again");
        assertTrue(Main.main.isShowing());
        assertFalse(form.gameOverWin.isShowing());
    }

    @Test
    public void timeUpShowsTheExplosionThenYouLoseWhichLeadsBackToStart() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        Card card = cards(form)[0][0];
        // The 90-second limit covers the 60-second Easy countdown plus a margin.
        waitFor("the explosion", 90, () -> form.picLabel.isShowing() && form.picLabel.getIcon() == form.explosionIcon
                && !card.getButton().isEnabled());
        waitFor("the you lose window", 20, () -> form.gameOverLose.isShowing());
        assertFalse(form.isShowing());
        // Start is enabled again, and deals afresh
        Card[][] before = cards(form);
        // Start is still clickable on the hidden game window, and the grid read afterwards must be
        // a new array with enabled cards.
        click(form, "Start");
        assertNotSame(before, cards(form));
        assertTrue(cards(form)[0][0].getButton().isEnabled());
        click(form.gameOverLose, "Play again");
        assertTrue(Main.main.isShowing());
    }

    @Test
    public void levelsMenuReplacesTheGameAndStopsItsCountdown() throws Exception {
        MemoryGameForm easy = open("Easy");
        click(easy, "Start");
        // find also searches menus, so these clicks reach the game window's level items: the
        // current level keeps this window, while Hard replaces it with Main.h and its 6x6 grid.
        click(easy, "Easy");
        assertTrue(easy.isShowing());
        click(easy, "Hard");
        assertFalse(easy.isShowing());
        assertTrue(Main.h.isShowing());
        assertEquals(6, cards(Main.h).length);
        easy.timerThread.join(5000);
        assertFalse(easy.timerThread.isAlive());
    }

    @Test
    public void exitGoesBackToTheStartWindowAndTheLeftGameNeverLoses() throws Exception {
        MemoryGameForm form = open("Easy");
        click(form, "Start");
        click(form, "Exit");
        assertTrue(Main.main.isShowing());
        assertFalse(form.isShowing());
        // An ended countdown never reaches timeUp, so no "you lose" window can open
        form.timerThread.join(5000);
        assertFalse(form.timerThread.isAlive());
        assertFalse(form.gameOverLose.isShowing());
    }

    @Test
    public void informationIconOpensTheRulesAndTheGameGoesOn() throws Exception {
        MemoryGameForm form = open("Easy");
        edt(() -> {
            // The icon is the first label found with a mouse listener; labels have no doClick, so
            // a click event is dispatched to it directly.
            Component icon = find(form, c -> c instanceof JLabel && ((JLabel) c).getMouseListeners().length > 0);
            icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            return null;
        });
        assertTrue(Main.i.isShowing());
        assertEquals(WindowConstants.DISPOSE_ON_CLOSE, Main.i.getDefaultCloseOperation());
        assertTrue(form.isShowing());
    }

    // Presses a level button in the start window and returns the game window it opens
    MemoryGameForm open(String level) throws Exception {
        click(Main.main, level);
        // click runs the handler to completion through invokeAndWait, so the level field is
        // already assigned when it is read here.
        MemoryGameForm form = level.equals("Easy") ? Main.e : level.equals("Medium") ? Main.m : Main.h;
        waitFor(level + " game window", 10, () -> form.isShowing());
        return form;
    }

    static void click(java.awt.Frame frame, String text) throws Exception {
        // Clicks the first button whose text matches exactly; if none matches, find returns null
        // and doClick throws, which reaches the caller through edt.
        edt(() -> {
            ((AbstractButton) find(frame, button(text))).doClick();
            return null;
        });
    }

    // Presses the cards one after another in one turn of the event queue, before any timer fires
    static void press(Card... cards) throws Exception {
        edt(() -> {
            for (Card card : cards) {
                card.getButton().doClick();
            }
            return null;
        });
    }

    static Predicate<Component> button(String text) {
        return c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText());
    }

    static String text(java.awt.Frame frame, String start) throws Exception {
        // String.valueOf turns a null label text into "null", so startsWith never throws; the
        // first matching label wins, and if none matches a NullPointerException follows.
        return edt(() -> ((JLabel) find(frame, c -> c instanceof JLabel && String.valueOf(((JLabel) c).getText()).startsWith(start))).getText());
    }

    // Finds a component in a frame, its menus included
    static Component find(Component root, Predicate<Component> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            Component found = find(child, wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Card[][] cards(MemoryGameForm form) throws Exception {
        // Reads the grid field by reflection on the event dispatch thread; each call reads it
        // afresh, so a new deal returns a new array.
        Field field = MemoryGameForm.class.getDeclaredField("cards");
        field.setAccessible(true);
        return edt(() -> (Card[][]) field.get(form));
    }

    // The two cards of a fruit
    static Card[] pair(Card[][] cards, String fruit) {
        // Fills the slots in row-major order; a name on one card, such as the joker, leaves [1]
        // null, and a name on more than two cards would overflow the array.
        Card[] pair = new Card[2];
        int n = 0;
        for (Card[] row : cards) {
            for (Card card : row) {
                if (card.getFruitName().equals(fruit)) {
                    pair[n++] = card;
                }
            }
        }
        return pair;
    }

    // Two cards of different fruits on a grid with no joker
    static Card[] mismatch(Card[][] cards) {
        Card first = cards[0][0];
        // If [0][1] has the fruit of [0][0], that fruit's two cards are used up, so [1][0] must
        // differ.
        Card other = first.getFruitName().equals(cards[0][1].getFruitName()) ? cards[1][0] : cards[0][1];
        return new Card[] {first, other};
    }

    // The colour at the centre of the card's face
    static int face(Card card) throws Exception {
        return edt(() -> {
            Icon icon = card.getButton().getIcon();
            // The mask drops the alpha byte that getRGB adds; sampling pixel (40, 40) needs an
            // icon at least 41 pixels wide and high.
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            icon.paintIcon(null, image.getGraphics(), 0, 0);
            return image.getRGB(40, 40) & 0xffffff;
        });
    }

    static <T> T edt(Callable<T> call) throws Exception {
        // Conditions given to waitFor call helpers such as face that come back here while already
        // on the event dispatch thread, where invokeAndWait would throw, so the call runs
        // directly.
        if (SwingUtilities.isEventDispatchThread()) {
            return call.call();
        }
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    static void waitFor(String what, int seconds, Callable<Boolean> done) throws Exception {
        // The deadline is computed in long; each failed check sleeps 50 ms, so 10 seconds allows
        // about 200 checks before the assertion fails naming what was awaited.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!edt(done)) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
