/*
 * Builds a small fixed-size window with a message label above a Play again button, using the title
 * and message its constructor is given. The constructor lays out the components first, then sets
 * the text, then sizes and centres the window. Play again hides this window and shows the shared
 * start window held in Main.main, so that field must be set before the button is pressed.
 */
package memorygame;

/**
 * A game-over window: its message, and one button back to the start window to play again.
 */
public class GameOverForm extends javax.swing.JFrame {

    public GameOverForm(String title, String message) {
        initComponents();
        setTitle(title);
        messageLabel.setText(message);
        // Sizing has to come after setText, because the label's preferred width comes from the
        // message; centring afterwards uses the final size.
        pack();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        messageLabel = new javax.swing.JLabel();
        playAgainBtn = new javax.swing.JButton();

        // Closing this window ends the whole application, like the game window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);

        messageLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 24)); // NOI18N

        playAgainBtn.setFont(new java.awt.Font("Helvetica Neue", 0, 18)); // NOI18N
        playAgainBtn.setText("Play again");
        playAgainBtn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        playAgainBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                playAgainBtnActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button is pinned at 160 pixels, so it neither shrinks nor stretches, and it sits
        // centred under the label between 40-pixel margins.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addGap(40, 40, 40)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(messageLabel)
                .addComponent(playAgainBtn, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(40, 40, 40)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGap(30, 30, 30)
            .addComponent(messageLabel)
            .addGap(24, 24, 24)
            .addComponent(playAgainBtn)
            .addGap(30, 30, 30)
        );
    }

    private void playAgainBtnActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        Main.main.setVisible(true);
    }

    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton playAgainBtn;
}
