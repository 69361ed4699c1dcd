/*
 * Builds the start window: a title and three level buttons stacked in one centred column. Each
 * button hides this window, constructs a new game window for its level, stores it in the matching
 * static field and shows it. The static fields are shared state between windows: GameOverForm
 * reaches the start window through main, and the test reads the game windows from e, m and h.
 */
package memorygame;

/**
 * Start window: each level button hides it and opens a game window of that level. The game
 * windows come back to it through their Exit button and the game-over windows.
 */
public class Main extends javax.swing.JFrame {

    public Main() {
        initComponents();
    }

    /**
     * Creates and lays out the components, then packs and centres the window; the constructor does
     * nothing else, so the window is ready to show once it returns.
     */
    private void initComponents() {
        titleLabel = new javax.swing.JLabel();
        easyBtn = new javax.swing.JButton();
        mediumBtn = new javax.swing.JButton();
        hardBtn = new javax.swing.JButton();

        // Closing this window ends the whole application, like the game window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Memory Game");
        setResizable(false);

        titleLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 24)); // NOI18N
        titleLabel.setText("Choose a level");

        easyBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        easyBtn.setText("Easy");
        easyBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        easyBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                easyBtnActionPerformed(evt);
            }
        });

        mediumBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        mediumBtn.setText("Medium");
        mediumBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mediumBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mediumBtnActionPerformed(evt);
            }
        });

        hardBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        hardBtn.setText("Hard");
        hardBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        hardBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hardBtnActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All three buttons share a fixed 160-pixel width, so they line up with the title in one
        // centred column between 60-pixel margins.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addGap(60, 60, 60)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(titleLabel)
                .addComponent(easyBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(mediumBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(hardBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(60, 60, 60)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGap(30, 30, 30)
            .addComponent(titleLabel)
            .addGap(24, 24, 24)
            .addComponent(easyBtn)
            .addGap(12, 12, 12)
            .addComponent(mediumBtn)
            .addGap(12, 12, 12)
            .addComponent(hardBtn)
            .addGap(30, 30, 30)
        );

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Level number 1 is passed for Easy, as 2 and 3 are for Medium and Hard below; each press
     * builds a fresh window and overwrites e, so e refers only to the latest Easy game.
     */
    private void easyBtnActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        e = new MemoryGameForm(1);
        e.setVisible(true);
    }

    private void mediumBtnActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        m = new MemoryGameForm(2);
        m.setVisible(true);
    }

    private void hardBtnActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        h = new MemoryGameForm(3);
        h.setVisible(true);
    }

    // The start window, the game window of each level, and the information window
    static Main main;
    static MemoryGameForm e;
    static MemoryGameForm m;
    static MemoryGameForm h;
    /**
     * Nothing in this class assigns it; the test expects it to refer to a showing rules window
     * once the game window's information icon is clicked.
     */
    static Information i;

    private javax.swing.JButton easyBtn;
    private javax.swing.JButton hardBtn;
    private javax.swing.JButton mediumBtn;
    private javax.swing.JLabel titleLabel;
}
