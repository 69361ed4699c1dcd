/*
 * Displays the game's rules in a fixed-size window whose whole content is one HTML label, sized
 * and centred once when built, since its text never changes.
 */
package memorygame;

/**
 * The rules of the game, opened from the game window's information icon.
 */
public class Information extends javax.swing.JFrame {

    public Information() {
        initComponents();
    }

    private void initComponents() {
        rulesLabel = new javax.swing.JLabel();

        // Closing this window only closes it: the game goes on.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Information");
        setResizable(false);

        rulesLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 15)); // NOI18N
        // The body width in the HTML makes the label wrap its text at about 480 pixels, so pack
        // below computes a height for the wrapped lines instead of one very wide row.
        rulesLabel.setText("<html><body style='width: 480px'><h2>How to play</h2>"
                + "<p>Press Start to deal the cards and begin the countdown.</p>"
                + "<p>Turn two cards an attempt. A matching pair stays face up; any other pair turns back.</p>"
                + "<p>Find every pair before the time runs out.</p><br>"
                + "<p><b>Easy:</b> 4x4 cards in 60 seconds.</p>"
                + "<p><b>Medium:</b> 5x5 cards in 90 seconds, with one joker that has no partner and never counts.</p>"
                + "<p><b>Hard:</b> 6x6 cards in 120 seconds.</p></html>");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addGap(24, 24, 24)
            .addComponent(rulesLabel)
            .addGap(24, 24, 24)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGap(16, 16, 16)
            .addComponent(rulesLabel)
            .addGap(24, 24, 24)
        );

        // pack runs only after the layout is set, so the window takes the label's preferred size
        // plus the 24-pixel side gaps and the 16 and 24 pixel top and bottom gaps.
        pack();
        setLocationRelativeTo(null);
    }

    private javax.swing.JLabel rulesLabel;
}
