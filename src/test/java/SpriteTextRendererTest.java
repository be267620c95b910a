/*
 * Checks SpriteTextRenderer by drawing onto a 160 by 160 image and reading single pixels back.
 * JUnit makes a new instance for each test, so every test starts on a fresh all-white image, and
 * font frames are told apart by their fill colour.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTextRendererTest {
  static final int WHITE = 0xffffff;
  Image screen = Image.createImage(160, 160);
  Graphics g = screen.getGraphics();

  @BeforeClass
  public static void device() {
    // This runs before any test instance exists, so the headless device is started before the
    // field initializers create images.
    org.microemu.app.Headless.main(new String[0]);
  }

  // 46 frames, 10 by 10, each filled with its own index as colour
  static Sprite font() {
    Image sheet = Image.createImage(460, 10);
    Graphics s = sheet.getGraphics();
    for (int i = 0; i < 46; i++) {
      s.setColor(i);
      s.fillRect(i * 10, 0, 10, 10);
    }
    return new Sprite(sheet, 10, 10);
  }

  int at(int x, int y) {
    int[] rgb = new int[1];
    screen.getRGB(rgb, 0, 1, x, y, 1, 1);
    return rgb[0] & WHITE;
  }

  @Test
  public void drawsGlyphsCentredWithOverlap() {
    SpriteTextRenderer.drawSpriteText(g, "abcd", font(), 60, 20);
    assertEquals(WHITE, at(47, 20));
    for (int i = 0; i < 4; i++) {
      // Cells step by 8 pixels although frames are 10 wide, so each later glyph covers the last
      // two columns of the glyph before it. Here 'd' spans 72 to 81.
      assertEquals(i, at(48 + 8 * i, 20));
    }
    assertEquals(3, at(81, 20));
    assertEquals(WHITE, at(82, 20));
  }

  @Test
  public void emptyStringDrawsNothing() {
    SpriteTextRenderer.drawSpriteText(g, "", font(), 60, 20);
    int[] rgb = new int[160 * 160];
    screen.getRGB(rgb, 0, 160, 0, 0, 160, 160);
    for (int p : rgb) {
      assertEquals(WHITE, p & WHITE);
    }
  }

  @Test
  public void mapsSpecialCodesAndRaisesGlyphs() {
    String codes = "\u00a1\u00f1_.1234567890/:D";
    int[] frames = {26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 45};
    Sprite font = font();
    for (int i = 0; i < frames.length; i++) {
      // one glyph's left edge is px + 3
      SpriteTextRenderer.drawSpriteText(g, codes.substring(i, i + 1), font, 0, 0);
      assertEquals(frames[i], at(3, 0));
    }
    // 'A' and 'B' stand one frame height above 'a' and 'b'; 'b' takes the cell after 'a'
    SpriteTextRenderer.drawSpriteText(g, "aAbB", font, 60, 30);
    // Frame 42 appears ten rows above 'a', so 'A' shares the first cell. 'b' starts at 56, one
    // step after 'a', which shows the capital adds no advance.
    assertEquals(42, at(48, 20));
    assertEquals(1, at(56, 30));
    assertEquals(WHITE, at(66, 30));
    assertEquals(43, at(56, 20));
  }

  @Test
  public void tilesTheScreenArea() {
    Image tile = Image.createImage(10, 10);
    tile.getGraphics().fillRect(0, 0, 10, 10);
    SpriteTextRenderer.tileBackground(g, tile);
    // The 10-pixel black tiles reach pixel (129, 149) but not (130, 150), which fixes where the
    // tiling stops on this image.
    assertEquals(0, at(129, 149));
    assertEquals(WHITE, at(130, 150));
  }
}
