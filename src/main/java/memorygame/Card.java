/*
 * Pairs a fruit name with a Swing button and swaps the button's icon between a shared back image
 * and that fruit's own image. Both come from the /images/ resource folder and are scaled to 80 by
 * 80 pixels.
 */
package memorygame;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class Card {
    private String fruitName;
    private JButton btn = new JButton();

    public JButton getButton() {
        return btn;
    }

    public void changeToBackIcon() {
        changeIcon("logo.png");
    }

    public void changeToFruitIcon() {
        // Needs setFruitName first: the fruit name plus .png names the file, so apple loads
        // /images/apple.png.
        changeIcon(fruitName + ".png");
    }

    public void changeIcon(String iconName) {
        ImageIcon imageIcon = new ImageIcon(getClass().getResource("/images/" + iconName));
        Image image = imageIcon.getImage();
        Image newImage = image.getScaledInstance(80, 80, java.awt.Image.SCALE_SMOOTH);
        btn.setIcon(new ImageIcon(newImage));
    }

    public void setEnabled(boolean trueOrFalse) {
        btn.setEnabled(trueOrFalse);
    }

    public void setFruitName(String fruitName) {
        this.fruitName = fruitName;
    }

    public String getFruitName() {
        return fruitName;
    }
}
