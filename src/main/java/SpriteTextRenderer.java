import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * draw a text string using a library of sprites.
 */
public final class SpriteTextRenderer {

  /**
   * Glyphs are roughly centred on px and overlap by 2 pixels each. An empty string draws nothing.
   */
  public static void drawSpriteText(Graphics g, String str, Sprite sprite, int px, int py) {
    int stringLength = str.length();
    int c, pullBack = 0, pullBackPending = 0;
    boolean raised = false;

    for (int i = 0; i < stringLength; i++) {

      // frame index relative to 'a'; codes below 'a' are shifted up by 78
      if ((c = str.charAt(i) - 97) < 0) {
        c += 78;
      }
      // remap special codes to their sprite frames
      if (c == 76) {
        c = 28;
      } else if (c == 144) {
        c = 27;
      } else if (c == 64) {
        c = 26;
      } else if (c == 29) {
        c = 39;
      } else if (c == 27) {
        c = 29;
      } else if (c == 28) {
        c = 40;
      } else if (c == 39) {
        c = 41;
      } else if (c == 46) {
        c = 42;
        raised = true;
      } else if (c == 47) {
        c = 43;
        raised = true;
      } else if (c == 48) {
        c = 44;
        raised = true;
      } else if (c == 49) {
        c = 45;
      }

      sprite.setFrame(c);

      // after a raised glyph, following glyphs are pulled back by one cell
      if (pullBackPending == 1) {
        // This is applied one glyph late because the raised glyph already sits in cell i-1. The
        // total keeps growing, so every later glyph stays shifted.
        pullBack += (sprite.getWidth() - 2);
        pullBackPending = 0;
      }

      if (raised == false) {
        // The left edge is px minus half the string's width, plus 8, and each glyph advances
        // width-2. For example, 4 glyphs 10 pixels wide at px 60 start at 48, then 56, 64 and 72.
        sprite.setPosition(px - (stringLength * (sprite.getWidth() / 2) - 8) + ((i * (sprite.getWidth() - 2)) - pullBack), py);
      } else {
        // raised glyph is drawn above the previous character's cell
        sprite.setPosition(px - (stringLength * (sprite.getWidth() / 2) - 8) + ((i - 1) * (sprite.getWidth() - 2) - pullBack), py - sprite.getHeight());
        raised = false;
        pullBackPending = 1;
      }
      sprite.paint(g);
    }
  }

  public static void tileBackground(Graphics g, Image bgImg) {
    // The inclusive bounds add one more tile so a partial last tile still covers the 128 by 149
    // area. An image with zero width or height divides by zero.
    for (int tileX = 0; tileX <= (128 / bgImg.getWidth()); tileX ++) {
      g.drawImage(bgImg, (tileX * bgImg.getWidth()), 0, Graphics.TOP | Graphics.LEFT);
      for (int tileY = 0; tileY <= (149 / bgImg.getHeight()); tileY ++) {
        g.drawImage(bgImg, (tileX * bgImg.getWidth()), (tileY * bgImg.getHeight()), Graphics.TOP | Graphics.LEFT);
      }
    }
  }
}
