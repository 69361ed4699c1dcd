/*
 * Runs one round of a pair-matching card game in a Swing window. The constructor picks the grid
 * size and time limit from the level, loads the sound clips and result images, then alignCards
 * deals a fresh grid of disabled Card buttons. Start enables the grid and launches a TimerThread
 * that is handed this form. Each click goes through cardPressed, which reveals up to two cards,
 * compares their fruit names, and uses one-shot Swing Timers to lock or hide them after half a
 * second. The fields row1, column1, firstFruitName and numOfCardPressed carry a half-finished pair
 * between clicks, while correctCount and attempt feed the labels and the win test. A win ends in
 * the firework panel and GameOverYouWin, timeUp ends in the explosion panel and GameOverYouLose,
 * and choosing another level disposes this form and builds a new one kept in Main.
 */
package memorygame;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class MemoryGameForm extends javax.swing.JFrame {
    /**
     * Each Clip is opened once in the constructor and replayed by stop, rewind to frame 0, start.
     * If getClip failed, the field stays null, which dispose checks for.
     */
    private Clip sound; 
    private Clip winnotif;
    private Clip win;
    private Clip lose;
    private Clip loser;
    private Clip alarm;
    private Clip losenotif;
    /**
     * Set to 1, 2 or 3 by the level menu handlers, which compare against it so that picking the
     * current level does nothing.
     */
    private int difficultyLevel;
    /**
     * Full time limit in seconds for the level. It is not decremented here, so every fresh start
     * gets the whole limit.
     */
    private int remainingSeconds;
    /**
     * Cards per row and per column: 4, 5 or 6, giving 16, 25 or 36 cards.
     */
    private int squareMatrixSize;
    /**
     * One Fruit per name. Its selected flag marks names already dealt in the current shuffle, so
     * no fruit appears in two pairs.
     */
    private Fruit[] fruit;
    /**
     * Fruit name of the face-up card waiting for a partner, or null when no card is waiting.
     */
    String firstFruitName;
    /**
     * Grid position of that waiting card, with -1 meaning none; reset and the pair timers put it
     * back to -1.
     */
    int row1 = -1;
    int column1 = -1;
    /**
     * Matched pairs this round; the round is won when it reaches half the card count.
     */
    int correctCount = 0;
    /**
     * Pairs compared so far, matched or not; it is the divisor of the accuracy percentage.
     */
    int attempt = 0;
    /**
     * Lets the anonymous listeners reach the frame, because inside them this would mean the
     * listener itself.
     */
    MemoryGameForm form = this;
    /**
     * Cards turned face up in the current pair, from 0 to 2. cardPressed refuses a third card
     * until a pair timer sets this back to 0.
     */
    int numOfCardPressed; 
    
    
    public MemoryGameForm(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
        
        
        // Any level value other than 1, 2 or 3 leaves both fields at their default of 0.
        if (difficultyLevel == 2) {
            remainingSeconds = 90;
            squareMatrixSize = 5;
       
        } else if (difficultyLevel == 3) {
            remainingSeconds = 120;
            squareMatrixSize = 6;   
        } else if (difficultyLevel == 1) {
            remainingSeconds = 60;
            squareMatrixSize = 4;
        }
            
        // Eighteen names are exactly enough for the hard grid's 36 / 2 = 18 pairs, so on that
        // level every fruit is dealt once.
        String[] fruitString = {"apple", "pear", "banana", "orange", "lemon", "strawberry", "peach" , "mango", "melon", "watermelon", "grape", "tomato",
                                    "durian", "cherry", "kiwi", "pineapple", "passionfruit", "mangosteen"};
        fruit = new Fruit[fruitString.length];
        for (int i = 0; i < fruitString.length; i++) {
            fruit[i] = new Fruit(fruitString[i]);  
        }
        
        // Each clip loads in its own try block, so a missing file or unsupported format only
        // prints a stack trace and the remaining clips still load.
        try {
            sound = AudioSystem.getClip(); 
            
            //adding clicking card sound
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/card.wav"));
            sound.open(stream); 
        } catch(Exception e) {
            e.printStackTrace(); 
        }

        try {
            win = AudioSystem.getClip(); 
            
            //adding win
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/finalwin.wav"));
            win.open(stream); 
            
        } catch(Exception e) {
          e.printStackTrace(); 
        }
        try {
            lose = AudioSystem.getClip(); 
            //adding sound for game over
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/finalloss.wav"));
            lose.open(stream); 
            
        } catch(Exception e) {
            e.printStackTrace(); 
        }
        
        try {
            alarm = AudioSystem.getClip(); 
            //adding alarm sound
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/alarm.wav"));
            alarm.open(stream); 
            
        } catch(Exception e) {
            e.printStackTrace(); 
        }        
        
        try {
            winnotif = AudioSystem.getClip(); 
            //adding sound for a matched pair
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/winnotif.wav"));
            winnotif.open(stream); 
            
        } catch(Exception e) {
            e.printStackTrace(); 
        }        
        
        try {
            losenotif = AudioSystem.getClip(); 
            //adding sound for a mismatched pair
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/losenotif.wav"));
            losenotif.open(stream); 
            
        } catch(Exception e) {
            e.printStackTrace(); 
        }
        
        try {
            loser = AudioSystem.getClip(); 
            //adding explosion sound for time up
            AudioInputStream stream = AudioSystem.getAudioInputStream (getClass().getResource("/sounds/bomb.wav"));
            loser.open(stream); 
            
        } catch(Exception e) {
            e.printStackTrace(); 
        }
        
        
        // Must run before the icon setup below, because it creates resultPanel and the other
        // components used there.
        initComponents();
        
        // Both result animations are scaled to 512 by 512 once here, then swapped into picLabel at
        // the end of a round.
        ImageIcon imageIcon = new ImageIcon(getClass().getResource("/images/explosion.gif"));
        Image image = imageIcon.getImage(); 
        explosionIcon = new ImageIcon(image.getScaledInstance(512, 512, Image.SCALE_DEFAULT)); 
        
        imageIcon = new ImageIcon(getClass().getResource("/images/firework.gif"));
        image = imageIcon.getImage(); 
        fireworkIcon = new ImageIcon(image.getScaledInstance(512, 512, Image.SCALE_DEFAULT)); 
        
        picLabel = new JLabel();
        picLabel.setIcon(explosionIcon); 
        // A 1 by 1 GridLayout replaces the panel's generated layout so the single label fills it.
        // The panel starts hidden, and only timeUp or a win shows it.
        resultPanel.setLayout(new GridLayout(1, 1));
	resultPanel.add(picLabel);
	resultPanel.show(false);        
        
        // Deals the first grid; the cards stay disabled until Start is pressed.
        alignCards();
    }
    
    //enabling or disabling all cards
    private void cardsSetEnabled(boolean trueOrFalse) {
        // Walks the whole current grid, so alignCards must already have built the cards.
        for (int i = 0; i < squareMatrixSize; i++) {
            for (int j = 0; j < squareMatrixSize; j++) {
                cards[i][j].setEnabled(trueOrFalse);
            } 
        }
    }

    
    /**
     * Clears row1, column1, both counters and every fruit's selected flag. Clearing the flags
     * matters: on the hard grid all 18 fruits are dealt, so a second shuffle without this would
     * find no free fruit and random.nextInt(0) would throw IllegalArgumentException.
     */
    private void reset() {
        row1 = -1;
        column1 = -1;
        correctCount = 0;
        attempt = 0;
        numOfCardPressed = 0;
        for (int i = 0; i < fruit.length; i++) {
            fruit[i].setSelected(false);
        }
        // These texts match the initial ones set in initComponents, so a redeal shows a zero
        // score.
        trysLabel.setText("Attempts: 0"); 
        correctLabel.setText("Correct: 0 (0% accuracy)"); 
    }
    
    
    
    /**
     * Builds a new squareMatrixSize by squareMatrixSize grid of face-down cards, deals fruit names
     * into it and leaves it disabled. removeAll drops the previous round's buttons, so a call from
     * Start replaces the board instead of adding to it.
     */
    private void alignCards() {
        reset(); 
        
        cardPanel.removeAll();
        cards = new Card[squareMatrixSize][squareMatrixSize];
        cardPanel.setLayout(new GridLayout(squareMatrixSize, squareMatrixSize)); 
        
        for (int i = 0; i < squareMatrixSize; i++) {
            for (int j = 0; j < squareMatrixSize; j++) {
                cards[i][j] = new Card();
                
                
                // All buttons share one handler, so the action command carries the grid position
                // as row:column (for example 2:3), which cardPressed splits back into indices.
                cards[i][j].getButton().setActionCommand(i + ":" + j);
                cardPanel.add(cards[i][j].getButton());
                
                //add action listener for card
                cards[i][j].getButton().addActionListener(new ActionListener() {
                    @Override 
                    public void actionPerformed(ActionEvent evt) {
                        cardPressed(evt);
                    }
                });
                
                // Every card starts showing its back; cardPressed reveals it with
                // changeToFruitIcon.
                cards[i][j].changeToBackIcon(); 
            }
        }
        // Runs after every card exists with a null fruit name, which shuffle relies on to find
        // empty slots.
        shuffle();
        cardsSetEnabled(false);
    }
    
    
    /**
     * Fills the grid in row-major order. Each still-empty card gets a random unused fruit, and the
     * same fruit goes to one random other empty card, so names always come in pairs. On the 5 by 5
     * grid one random card becomes the joker first, leaving 24 cards for 12 pairs; the 4 by 4 grid
     * takes 8 pairs and the 6 by 6 grid takes all 18 fruits.
     */
    private void shuffle() {
        Random random = new Random();
        
        if (squareMatrixSize == 5) { //medium: odd number of cards, one joker
            int row = random.nextInt(squareMatrixSize);
            int column = random.nextInt(squareMatrixSize);
            cards[row][column].setFruitName("joker");
        } 
        
        for (int i = 0; i < squareMatrixSize; i++) {
            for (int j = 0; j < squareMatrixSize; j++) {
                // A card already filled as an earlier card's partner, or as the joker, is skipped.
                if (cards[i][j].getFruitName() == null) {
                    // Collects the indices of fruits not yet dealt. The array is sized for all
                    // fruits, but only the first numOfNonSelectedFruit entries are valid.
                    int[] nonSelectedFruit = new int[fruit.length];
                    int numOfNonSelectedFruit = 0; 
                    for (int k = 0; k < fruit.length; k++) {
                        if (fruit[k].getSelected() == false) {
                            nonSelectedFruit[numOfNonSelectedFruit] = k;
                            numOfNonSelectedFruit++;
                        }
                    }
                    // Picks one free fruit uniformly at random and marks it taken for the rest of
                    // this deal.
                    int index = nonSelectedFruit[random.nextInt(numOfNonSelectedFruit)];
                    fruit[index].setSelected(true);
                    cards[i][j].setFruitName(fruit[index].getName());
                    
                    // Empty cards are encoded as m * size + n; on a 4 by 4 grid, index 9 decodes
                    // to row 9 / 4 = 2 and column 9 % 4 = 1. The card just filled is no longer
                    // null, so it cannot be picked as its own partner.
                    int[] nonSelectedCard = new int[squareMatrixSize * squareMatrixSize];
                    int numOfNonSelectedCard = 0; 
                    for (int m = 0; m < squareMatrixSize; m++) {
                        for (int n = 0; n < squareMatrixSize; n++) {
                            if (cards[m][n].getFruitName() == null) {
                                nonSelectedCard[numOfNonSelectedCard] = m * squareMatrixSize + n;
                                numOfNonSelectedCard++;
                            }
                        }                        
                    }
                    // At least one empty card remains here: before each pair is dealt the empty
                    // count is even (16, 24 or 36, then minus 2 per pair), so it is odd and
                    // positive after filling one card.
                    int index2 = nonSelectedCard[random.nextInt(numOfNonSelectedCard)];
                    int row = index2 / squareMatrixSize;
                    int column = index2 % squareMatrixSize;
                    cards[row][column].setFruitName(fruit[index].getName());
                }
            }
        }
    }
    
    
    
    /**
     * Handles every card click. The first card of a pair is remembered. The second is compared by
     * name and scored, and after 500 ms both are either disabled as a match or flipped back, with
     * the pair state cleared inside that timer. It then updates the labels and checks for a win or
     * for the time having run out.
     */
    private void cardPressed(ActionEvent evt) {
        //extracting matrix position from the action command
        String actionCommand = evt.getActionCommand();
        String matrixPosition[] = actionCommand.split(":");
        // Declared final so the delayed timer listeners below can capture the clicked position.
        final int row = Integer.parseInt(matrixPosition[0]);
        final int column = Integer.parseInt(matrixPosition[1]);
        
        // The joker has no partner. It is revealed and disabled after 500 ms with the match sound,
        // and the method returns before touching the pair state or the score, so it never counts
        // as an attempt.
        if (cards[row][column].getFruitName() == "joker") {
            Timer timer = new Timer(500, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e){ 
                    cards[row][column].changeToFruitIcon();
                    cards[row][column].setEnabled(false);
                    winnotif.stop();
                    winnotif.setFramePosition(0);
                    winnotif.start();
                }
            });
            timer.setRepeats(false);
            timer.start();
            return;
        }
        
        // Clicking the card already waiting for a partner is ignored.
        if (row1 == row && column1 == column) 
            return; 
        
        // Blocks a third card while a pair is still showing; the pending pair timer resets the
        // count to 0.
        if (numOfCardPressed > 1) 
            return; 
        
        // Counted before revealing the card, so the second card of a pair sees 1 and a third click
        // sees 2 and is refused.
        numOfCardPressed = numOfCardPressed + 1; 
        
        //showing corresponding fruit icon
        cards[row][column].changeToFruitIcon();
        
        //making sound everytime card pressed
        sound.stop();
        // Stopping and rewinding first makes a click during a still-playing sound restart it from
        // the beginning.
        sound.setFramePosition(0);
        sound.start();
        
        // No card is waiting, so this card becomes the first of the pair.
        if (firstFruitName == null) {
            firstFruitName = cards[row][column].getFruitName();
            row1 = row; 
            column1 = column;
        } else {
            if (row == row1 && column == column1) { 
                sound.stop();                
            } else if (cards[row][column].getFruitName().equals(firstFruitName)) {
                //2 cards have same name, correct
                correctCount++;
                attempt++;
                // The 500 ms delay keeps both faces visible before they are locked. The timer
                // reads row1 and column1 when it fires, and they still hold the first card because
                // further pair clicks are refused until this timer clears them.
                Timer timer = new Timer(500, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e){
                        cards[row][column].setEnabled(false);
                        cards[row1][column1].setEnabled(false);
                        row1 = -1; 
                        column1 = -1;
                        firstFruitName = null;
                        // Reopens clicking for the next pair.
                        numOfCardPressed = 0;
                        winnotif.stop();
                        winnotif.setFramePosition(0);
                        winnotif.start();
                    }
                });
                timer.setRepeats(false);
                timer.start();
                
                
            } else {
                //incorrect
                attempt++;
                // A mismatch turns both cards face down again after 500 ms and plays the miss
                // sound. Both cards stay enabled for later tries.
                Timer timer = new Timer(500, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e){
                        cards[row][column].changeToBackIcon(); 
                        cards[row1][column1].changeToBackIcon();
                        row1 = -1;
                        column1 = -1;
                        firstFruitName = null;
                        numOfCardPressed = 0;
                        losenotif.stop();
                        losenotif.setFramePosition(0);
                        losenotif.start();
                    }
                });
                timer.setRepeats(false);
                timer.start();
            }
            
            //updating labels with current game status
            trysLabel.setText("Attempts: " + attempt); 
            // Uses integer division, with attempt at least 1 after either comparison branch: 3
            // matches in 4 attempts gives 300 / 4 = 75%, and 2 in 3 gives 66%.
            correctLabel.setText("Correct: " + correctCount + " (" + (correctCount*100)/attempt  + "% accuracy)"); 
            
            // Half the card count, using integer division, is the number of pairs: 16 / 2 = 8, 25
            // / 2 = 12 with the joker left out, and 36 / 2 = 18. correctCount rises at click time,
            // so the win fires on the second card of the last pair, before its match timer runs.
            if (timerThread.remainingTime > 0 && correctCount == (squareMatrixSize * squareMatrixSize / 2)) {
                
                // Stops the countdown. The level menu items and both buttons are then disabled so
                // nothing can restart the round during the ending.
                timerThread.interrupt();
                
                //setEnabled of mediumForm , easyForm, hardForm to false
                mediumForm.setEnabled(false);
                easyForm.setEnabled(false);
                hardForm.setEnabled(false);
                startBtn.setEnabled(false);
                exitBtn.setEnabled(false);
                
                try {
                    // cardPressed runs from a button listener, so this sleep holds the Swing event
                    // thread for 500 ms before the firework appears.
                    Thread.sleep(500);
                } catch (Exception e) {
                
                }
                
                //show firework gif
                picLabel.setIcon(fireworkIcon); 
                resultPanel.show(true);
                
                //making sound win
                win.setFramePosition(0);
                win.start();
                
                //show form gameOverWin
                
                Timer timer = new Timer(3000, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        form.setVisible(false);
                        gameOverWin.setVisible(true);
                        
                        Timer timer1 = new Timer(3000, new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                win.stop();
                            }
                        });
                        timer1.setRepeats(false);
                        timer1.start();
                    }
                });
                
                timer.setRepeats(false);
                timer.start();
                
                
            } else if (timerThread.remainingTime == 0) {
                
                //show form GameOverYouLose
                new GameOverYouLose().setVisible(true);
                // When the countdown reports 0, this click ends the round: a new GameOverYouLose
                // window is opened and this form is hidden.
                form.setVisible(false);
            }
        }
    }
   
    /**
     * Built together with the form and shown on a win; dispose closes it along with the form.
     */
    GameOverYouWin gameOverWin = new GameOverYouWin(); 
    
    /**
     * Countdown for the current round, null until Start is first pressed. cardPressed reads it
     * without a null check because the cards stay disabled until Start has created it.
     */
    TimerThread timerThread; 
    /**
     * Chooses between a fresh countdown and resuming the old one in startBtnActionPerformed.
     */
    private boolean isPaused; 
    /**
     * Creates and lays out all the Swing components. resultPanel and cardPanel share a
     * JLayeredPane, with resultPanel centred over the card grid, and the Levels menu offers the
     * three difficulties.
     */
    private void initComponents() {
        jMenuItem1 = new javax.swing.JMenuItem();
        jFrame1 = new javax.swing.JFrame();
        jFrame2 = new javax.swing.JFrame();
        timerBar = new javax.swing.JProgressBar();
        correctLabel = new javax.swing.JLabel();
        startBtn = new javax.swing.JButton();
        exitBtn = new javax.swing.JButton();
        timeLeftLabel = new javax.swing.JLabel();
        informationBtn = new javax.swing.JLabel();
        trysLabel = new javax.swing.JLabel();
        jLayeredPane1 = new javax.swing.JLayeredPane();
        resultPanel = new javax.swing.JPanel();
        cardPanel = new javax.swing.JPanel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        mediumForm = new javax.swing.JMenuItem();
        hardForm = new javax.swing.JMenuItem();
        easyForm = new javax.swing.JMenuItem();

        jMenuItem1.setText("jMenuItem1");

        javax.swing.GroupLayout jFrame1Layout = new javax.swing.GroupLayout(jFrame1.getContentPane());
        jFrame1.getContentPane().setLayout(jFrame1Layout);
        jFrame1Layout.setHorizontalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jFrame1Layout.setVerticalGroup(
            jFrame1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout jFrame2Layout = new javax.swing.GroupLayout(jFrame2.getContentPane());
        jFrame2.getContentPane().setLayout(jFrame2Layout);
        jFrame2Layout.setHorizontalGroup(
            jFrame2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jFrame2Layout.setVerticalGroup(
            jFrame2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        // Closing the window ends the whole program, not just this game.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Memory Game");
        setResizable(false);

        correctLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 17)); // NOI18N
        correctLabel.setText("Correct: 0 (0% accuracy)");

        startBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        startBtn.setText("Start");
        startBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        startBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startBtnActionPerformed(evt);
            }
        });

        exitBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        exitBtn.setText("Exit");
        exitBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        exitBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitBtnActionPerformed(evt);
            }
        });

        timeLeftLabel.setText("Time left: ");

        // The information icon is a label, so a mouse listener rather than an action listener
        // opens the help window.
        informationBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/memorygame/Information.png"))); // NOI18N
        informationBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        informationBtn.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                informationBtnMouseClicked(evt);
            }
        });

        trysLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 17)); // NOI18N
        trysLabel.setText("Attempts: 0");

        javax.swing.GroupLayout resultPanelLayout = new javax.swing.GroupLayout(resultPanel);
        resultPanel.setLayout(resultPanelLayout);
        resultPanelLayout.setHorizontalGroup(
            resultPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 278, Short.MAX_VALUE)
        );
        resultPanelLayout.setVerticalGroup(
            resultPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 235, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout cardPanelLayout = new javax.swing.GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        cardPanelLayout.setHorizontalGroup(
            cardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 697, Short.MAX_VALUE)
        );
        cardPanelLayout.setVerticalGroup(
            cardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 580, Short.MAX_VALUE)
        );

        // Both panels sit on the same layer. The card panel fills the pane, and the flexible gaps
        // on each side centre the result panel over it.
        jLayeredPane1.setLayer(resultPanel, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLayeredPane1.setLayer(cardPanel, javax.swing.JLayeredPane.DEFAULT_LAYER);

        javax.swing.GroupLayout jLayeredPane1Layout = new javax.swing.GroupLayout(jLayeredPane1);
        jLayeredPane1.setLayout(jLayeredPane1Layout);
        jLayeredPane1Layout.setHorizontalGroup(
            jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
            .addGroup(jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jLayeredPane1Layout.createSequentialGroup()
                    .addContainerGap(215, Short.MAX_VALUE)
                    .addComponent(resultPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(216, Short.MAX_VALUE)))
            .addGroup(jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jLayeredPane1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(cardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        jLayeredPane1Layout.setVerticalGroup(
            jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 592, Short.MAX_VALUE)
            .addGroup(jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jLayeredPane1Layout.createSequentialGroup()
                    .addContainerGap(182, Short.MAX_VALUE)
                    .addComponent(resultPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(175, Short.MAX_VALUE)))
            .addGroup(jLayeredPane1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jLayeredPane1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(cardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()))
        );

        jMenu1.setText("Levels");
        jMenu1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        mediumForm.setText("Medium");
        mediumForm.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        mediumForm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mediumFormActionPerformed(evt);
            }
        });
        jMenu1.add(mediumForm);

        hardForm.setText("Hard");
        hardForm.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hardForm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hardFormActionPerformed(evt);
            }
        });
        jMenu1.add(hardForm);

        easyForm.setText("Easy");
        easyForm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                easyFormActionPerformed(evt);
            }
        });
        jMenu1.add(easyForm);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(startBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 501, Short.MAX_VALUE)
                .addComponent(informationBtn)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(correctLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 272, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(trysLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timerBar, javax.swing.GroupLayout.PREFERRED_SIZE, 206, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeLeftLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
            .addComponent(jLayeredPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeLeftLabel)
                    .addComponent(trysLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timerBar, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(correctLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLayeredPane1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(informationBtn)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(startBtn)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitBtn)
                        .addGap(15, 15, 15)))
            )
        );

        // pack sizes the frame to the preferred sizes above, and the frame is then centred on the
        // screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Starts or restarts a round. If a countdown already exists it is interrupted and the board is
     * redealt, so Start after a finished round gives a fresh shuffle and score.
     */
    private void startBtnActionPerformed(java.awt.event.ActionEvent evt) {
        
        if (timerThread != null) {
            timerThread.interrupt(); // removing duplicate timer
            alignCards(); //reload cards
        }

        // Each fresh start uses the full level time, for example 60 seconds on easy.
        int initialTime = remainingSeconds;

        //if game is not paused
        if (!isPaused) {
            timerThread = new TimerThread(this, initialTime , remainingSeconds);
        } else { //if game is paused
            // Resuming takes the remaining and initial times from the previous countdown object
            // before replacing it.
            int remainingTime = timerThread.getRemainingTime(); 
            initialTime = timerThread.getInitialTime();
            timerThread = new TimerThread(this, initialTime, remainingTime);
        }     

        //no time to play, do not start the timer
        if (initialTime <= 0) {
            return;
        }

        timerThread.start();
        isPaused = false; 
        
        //updating components
        startBtn.setEnabled(false);
        // The cards are enabled only now, after the countdown is running, and any result picture
        // is hidden.
        cardsSetEnabled(true);
        resultPanel.show(false);
        
    }

    
    //updating information
    void updateTimer(String str) {
        // These are package-private callbacks that nothing in this class calls; the form passes
        // itself to each TimerThread it creates.
        timeLeftLabel.setText("Time left: " + str); 
    }

    void updateProgress(int progress) {
        // The bar keeps its default 0 to 100 range, since no bounds are set here.
        timerBar.setValue(progress); 
    }

    /**
     * Ends a round whose time ran out. It shows the explosion over the grid, turns off the cards
     * and Exit, and plays the explosion sound. After 3 seconds it hides the form, shows the lose
     * form, and swaps to the game-over sound for another 3 seconds.
     */
    void timeUp() {
        
        picLabel.setIcon(explosionIcon); 
        resultPanel.show(true);
        // The net effect of the Start calls below is that Start stays enabled for a new deal,
        // while Exit and the cards are off.
        startBtn.setEnabled(false); //disable the button "start"
        exitBtn.setEnabled(false);
        cardsSetEnabled(false);
        startBtn.setEnabled(true); //make button "start" active again
        
        // Rewinding makes each loss play the explosion from its start.
        loser.setFramePosition(0);//replace the pointer to 0 second
        loser.start();
        
        // gif adds one more label to the frame on every call.
        gif();
        
        //making sound for game over 
        Timer timer = new Timer(3000, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
                form.setVisible(false);
                gameOverLose.setVisible(true);
                loser.stop();
                lose.setFramePosition(0);
                lose.start();
                Timer timer2 = new Timer(3000, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        lose.stop();
                    }
                });
                timer2.setRepeats(false);
                timer2.start();
                
            }
        }); 
        timer.setRepeats(false); 
        timer.start();
        
    }
    
    /**
     * Shown by timeUp; the time-up branch of cardPressed opens its own new instance instead.
     */
    GameOverYouLose gameOverLose = new GameOverYouLose();
    
    /**
     * logo stays null, so this label gets its only icon from the setIcon call in gif.
     */
    private JLabel window1;
    private ImageIcon logo;
    
    
    private javax.swing.JPanel cardPanel;
    private javax.swing.JLabel correctLabel;
    private javax.swing.JMenuItem easyForm;
    private javax.swing.JButton exitBtn;
    private javax.swing.JMenuItem hardForm;
    private javax.swing.JLabel informationBtn;
    private javax.swing.JFrame jFrame1;
    private javax.swing.JFrame jFrame2;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem mediumForm;
    private javax.swing.JPanel resultPanel;
    private javax.swing.JButton startBtn;
    private javax.swing.JLabel timeLeftLabel;
    private javax.swing.JProgressBar timerBar;
    private javax.swing.JLabel trysLabel;
    
    /**
     * Grid of the current round, indexed [row][column]; alignCards replaces it on every deal.
     */
    private Card[][] cards;
    
    /**
     * Prepared in the constructor; picLabel shows one of them inside resultPanel.
     */
    ImageIcon explosionIcon;
    ImageIcon fireworkIcon;
    JLabel picLabel;
    
    //adding a label with the firework image file to the frame
    public void gif() {
        // Each call adds a new label whose icon is loaded from firework.gif as a file path
        // relative to the working directory, not from the classpath like the other images.
        // validate then lays out the frame again.
        window1 = new JLabel(logo);
        window1.setIcon(new ImageIcon("firework.gif"));
        add(window1);
        validate();
        

    }
            
    /**
     * Opens a new Information window on each click and keeps the latest one in Main.i.
     */
    private void informationBtnMouseClicked(java.awt.event.MouseEvent evt) {                                            
        Main.i = new Information();
        Main.i.setVisible(true);
    }                                           
    
   
    /**
     * A game left through the Levels menu is disposed, and its clips and result forms with it.
     */
    @Override
    public void dispose() {
        // Closes every clip that was created, skipping any left null because getClip failed. Both
        // result forms are then disposed before the frame itself.
        for (Clip clip : new Clip[] {sound, win, lose, alarm, winnotif, losenotif, loser}) {
            if (clip != null) {
                clip.close();
            }
        }
        gameOverWin.dispose();
        gameOverLose.dispose();
        super.dispose();
    }

    /**
     * Switches level only when a different one is chosen. A new form is built and shown, this one
     * is disposed, and its countdown is interrupted.
     */
    private void hardFormActionPerformed(java.awt.event.ActionEvent evt) {
        // The new form is a 6 by 6, 120-second game kept in Main.h, and the old countdown is
        // interrupted only if Start ever created one.
        if (difficultyLevel != 3) {
            dispose(); // close the current game form
            Main.h = new MemoryGameForm(3);
            Main.h.setVisible(true);
            
            if (timerThread != null) {
                timerThread.interrupt();
            }
        }
    }                                           

    private void mediumFormActionPerformed(java.awt.event.ActionEvent evt) {
        // Medium builds a 5 by 5, 90-second game with one joker, kept in Main.m.
        if (difficultyLevel != 2) {
            dispose(); // close the current game form
            Main.m = new MemoryGameForm(2);
            Main.m.setVisible(true);
            
            if (timerThread != null) {
                timerThread.interrupt();
            }
        }
    }                                           

    /**
     * Hides this form rather than disposing it, so its clips stay open. It then shows Main.main
     * and interrupts any running countdown.
     */
    private void exitBtnActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        Main.main.setVisible(true);
        
        if (timerThread != null) {
            timerThread.interrupt();
        }
    }                                        

    private void easyFormActionPerformed(java.awt.event.ActionEvent evt) {
        // Easy builds a 4 by 4, 60-second game, kept in Main.e.
        if (difficultyLevel != 1) {
            dispose(); // close the current game form
            Main.e = new MemoryGameForm(1);
            Main.e.setVisible(true);
            
            if (timerThread != null) {
                timerThread.interrupt();
            }
        }
    }
    
    /**
     * Switches to the Nimbus look and feel when it is installed, keeping the default otherwise and
     * logging any failure. It then creates and shows Main, not a game form, on the Swing event
     * thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(MemoryGameForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(MemoryGameForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(MemoryGameForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(MemoryGameForm.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Main.main = new Main();
                Main.main.setVisible(true);
            }
        });
    }                

}
