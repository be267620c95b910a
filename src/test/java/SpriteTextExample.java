/*
 * Shows a MIDlet whose canvas paints a tiled background and then a line of sprite text, building
 * both images again on every paint call: a two-colour 16 by 16 tile and a font sheet whose
 * 10-pixel cells hold the characters of CHARS.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/*
 * example: a tiled background and a line of sprite text.
 */
public class SpriteTextExample extends MIDlet {
  // the character that selects each of the 46 frames
  static final String CHARS = "abcdefghijklmnopqrstuvwxyz\u00a1\u00f1_.1234567890/:ABCD";

  protected void startApp() {
    Display.getDisplay(this).setCurrent(new Canvas() {
      protected void paint(Graphics g) {
        Image tile = Image.createImage(16, 16);
        Graphics t = tile.getGraphics();
        t.setColor(0x3366cc);
        t.fillRect(0, 0, 16, 16);
        t.setColor(0x99ccff);
        t.drawLine(0, 0, 15, 15);
        Image sheet = Image.createImage(460, 14);
        Graphics s = sheet.getGraphics();
        for (int i = 0; i < 46; i++) {
          // Character i is centred in the 10-pixel cell that starts at i * 10, so Sprite frame i
          // shows CHARS.charAt(i).
          s.drawChar(CHARS.charAt(i), i * 10 + 5, 0, Graphics.TOP | Graphics.HCENTER);
        }
        // The background is tiled first so that the text drawn next lands on top of it.
        SpriteTextRenderer.tileBackground(g, tile);
        SpriteTextRenderer.drawSpriteText(g, "caAfe_no.1/2:D", new Sprite(sheet, 10, 14), 64, 60);
      }
    });
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
  }
}
