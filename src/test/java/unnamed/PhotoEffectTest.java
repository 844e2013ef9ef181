/*
 * Runs all 26 photo effects on a generated 48x32 image. Each effect gets its own pipeline, fed by
 * a BitmapInput, with its filter rendering into a BitmapOutput that collects the result. The test
 * then checks that every result keeps the size, differs from the photo and differs from each
 * earlier result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.FastImageProcessingView;

@RunWith(RobolectricTestRunner.class)
public class PhotoEffectTest {
    @Test
    public void everyEffectChangesThePhotoKeepsItsSizeAndDiffersFromTheOthers() {
        Context c = RuntimeEnvironment.getApplication();
        // A colour gradient with a dark square: colours, shades and edges for every effect to work on.
        int[] colors = new int[48 * 32];
        for (int i = 0; i < colors.length; i++) {
            int x = i % 48, y = i / 48;
            // Inside x 17 to 31 and y 9 to 23 lies a dark square; elsewhere red rises 5 per
            // column, green rises 7 per row and blue falls from 200, so (0, 0) is 0xff0000c8 and
            // (47, 31) is red 235, green 217, blue 59.
            colors[i] = x > 16 && x < 32 && y > 8 && y < 24 ? 0xff202830 : 0xff000000 | x * 5 << 16 | y * 7 << 8 | 200 - x * 3;
        }
        Bitmap photo = Bitmap.createBitmap(colors, 48, 32, Bitmap.Config.ARGB_8888);
        PhotoEffect[] effects = {new BasicEffect(c), new PencilEffect(c), new PaintingEffect(c), new OldEffect(c),
                new EmeraldEffect(c), new Paint2Effect(c), new StrokesEffect(c), new Strokes2Effect(c), new BlackCatEffect(c),
                new ComicEffect(c), new PaperEffect(c), new ColoredEffect(c), new CartoonEffect(c), new WhiteCatEffect(c),
                new ArtistEffect(c), new DirtyEffect(c), new WatermarkEffect(c), new Watermark2Effect(), new BurnEffect(c),
                new SketchEffect(c), new TenderEffect(c), new StykeEffect(c), new CoolEffect(c), new BlackishEffect(c),
                new MaterialEffect(), new BlackboardEffect(c)};

        FastImageProcessingView view = new FastImageProcessingView(c, null);
        List<Bitmap> results = new ArrayList<>();
        // A fresh pipeline and input per effect keep one effect's frames away from the next; the
        // single view is reused, but setPipeline points it at the new pipeline before
        // requestRender renders it.
        for (PhotoEffect effect : effects) {
            ImagePipeline pipeline = new ImagePipeline();
            view.setPipeline(pipeline);
            BitmapInput input = new BitmapInput(view, photo);
            pipeline.rootRenderers.add(input);
            input.addTarget(effect.filter);
            // The output adds its frame to results, so results follow the order of effects, and
            // index i in the messages names effect i.
            effect.filter.addTarget(new BitmapOutput(results::add));
            pipeline.startRendering();
            view.requestRender();
        }

        assertEquals(effects.length, results.size());
        for (int i = 0; i < results.size(); i++) {
            Bitmap result = results.get(i);
            assertEquals(48, result.getWidth());
            assertEquals(32, result.getHeight());
            assertFalse("effect " + i + " leaves the photo", result.sameAs(photo));
            // Comparing each result with all earlier ones catches any two effects that give
            // identical pixels.
            for (int j = 0; j < i; j++) assertFalse("effects " + j + " and " + i + " match", result.sameAs(results.get(j)));
        }
    }
}
