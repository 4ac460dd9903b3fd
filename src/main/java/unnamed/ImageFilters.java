/*
 * Static helpers that each set one colour filter on an ImageView and return that same view. Each
 * builds an Android ColorMatrix: a 4x5 row-major matrix where every output channel is its row
 * multiplied by (R, G, B, A, 1) on 0–255 values, then clamped to 0–255. The matrix is wrapped in a
 * ColorMatrixColorFilter. Only how the view draws changes, and each call replaces the filter set
 * before instead of adding to it.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageFilters {

	public static ImageView applyGrayscale(ImageView imageView) {
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 gives every channel the same sum 0.213R + 0.715G + 0.072B, so pure red
		// (255, 0, 0) draws as a grey of about 54.
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		imageView.setColorFilter(f);
		return imageView;
	}
	public static ImageView applyWarm(ImageView imageView) {
	    // Red and green lose 60 and blue loses 90, so (200, 200, 200) becomes (140, 140, 110). The
	    // last row sets alpha to a luminance sum plus 255, which always clamps to 255, so every
	    // pixel draws opaque.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1f, 0, 0, 0, -60f,
	        0, 1f, 0, 0, -60f,
	        0, 0, 1f, 0, -90f,
	        .213f, .715f, .072f, 0, 255f
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyCool(ImageView imageView) {
	    // Only blue moves, up by 90: (100, 100, 100) becomes (100, 100, 190). Alpha is forced to
	    // 255 by the same last row as in applyWarm.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1f, 0, 0, 0, 0,
	        0, 1f, 0, 0, 0,
	        0, 0, 1f, 0, 90f,
	        .213f, .715f, .072f, 0, 255f
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyRetro(ImageView imageView) {
	    // Diagonal form, also used by the next several filters: each channel, alpha included, is
	    // multiplied by its own factor, so red 100 becomes 137.5. Alpha factors above 1 make
	    // partly transparent pixels more opaque, while opaque ones stay at 255.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1.375f, 0, 0, 0, 0,
	        0, 1.390625f, 0, 0, 0,
	        0, 0, 1.1640625f, 0, 0,
	        0, 0, 0, 1.6796875f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyVivid(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1.5234375f, 0, 0, 0, 0,
	        0, 1.203125f, 0, 0, 0,
	        0, 0, 1.015625f, 0, 0,
	        0, 0, 0, 1.28125f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyFade(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			1.0390625f, 0, 0, 0, 0,
			0, 1.3671875f, 0, 0, 0,
			0, 0, 1.5f, 0, 0,
			0, 0, 0, 1.4921875f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyGlow(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			1.5625f, 0, 0, 0, 0,
			0, 1.565625f, 0, 0, 0,
			0, 0, 1.0f, 0, 0,
			0, 0, 0, 1.5234375f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	/**
	 * The alpha factor is below 1, so an opaque pixel drops to about 205 and the image draws
	 * partly see-through.
	 */
	public static ImageView applyDusk(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			0.9609375f, 0, 0, 0, 0,
			0, 1.6171875f, 0, 0, 0,
			0, 0, 1.40625f, 0, 0,
			0, 0, 0, 0.8046875f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyChill(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			0.7109375f, 0, 0, 0, 0,
			0, 1.34375f, 0, 0, 0,
			0, 0, 1.35625f, 0, 0,
			0, 0, 0, 1.9921875f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyMuted(ImageView imageView) {
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(createMutedMatrix());
		imageView.setColorFilter(filter);
		return imageView;
	}
	
	public static ColorMatrix createMutedMatrix() {
		// postConcat applies matrixB after the grey step, so (100, 100, 100) ends as (100, 100,
		// 80). Scaling blue first would only shift the grey level slightly.
		ColorMatrix matrixA = new ColorMatrix();
		matrixA.setSaturation(0);

		ColorMatrix matrixB = new ColorMatrix();
		matrixB.setScale(1, 1, 0.8f, 1);
		matrixA.postConcat(matrixB);
		return matrixA;
	}
	
	public static ImageView applySoft(ImageView imageView) {
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			1.0703125f, 0, 0, 0, 0,
			0, 1.25f, 0, 0, 0,
			0, 0, 1.140625f, 0, 0,
			0, 0, 0, 1.4140625f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyCold(ImageView imageView) {
	    // Red rises a little while green and blue fall: (100, 100, 100) becomes about (120, 67,
	    // 40). Alpha times 0.727 turns an opaque 255 into about 185.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			1.1953125f, 0, 0, 0, 0,
			0, 0.671875f, 0, 0, 0,
			0, 0, 0.3984375f, 0, 0,
			0, 0, 0, 0.7265625f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyNightBlue(ImageView imageView) {
	    // The colour factors match applyCold; only alpha differs, so opaque pixels stay at 255 and
	    // alpha 100 rises to about 187.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
			1.1953125f, 0, 0, 0, 0,
			0, 0.671875f, 0, 0, 0,
			0, 0, 0.3984375f, 0, 0,
			0, 0, 0, 1.8671875f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}

	
	public static ImageView applyHighContrast(ImageView imageView) {
	    // Each colour channel becomes 3.2x − 280.5. Inputs below about 88 go to 0, inputs above
	    // about 167 go to 255, and 128 comes out near 129.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        3.2f, 0, 0, 0, -280.5f,
	        0, 3.2f, 0, 0, -280.5f,
	        0, 0, 3.2f, 0, -280.5f,
	        0, 0, 0, 1f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
	
	public static ImageView applyContrast(ImageView imageView) {
	    // 1.5x − 63.75 keeps 127.5 fixed and stretches around it: 0 to 42.5 map to 0, 212.5 and up
	    // map to 255, and 100 becomes 86.25.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1.5f, 0, 0, 0, -63.75f,
	        0, 1.5f, 0, 0, -63.75f,
	        0, 0, 1.5f, 0, -63.75f,
	        0, 0, 0, 1f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyOverexpose(ImageView imageView) {
	    // Colours double and clamp from 128 up, while alpha halves, so an opaque pixel draws at
	    // about 128.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        2f, 0, 0, 0, 0,
	        0, 2f, 0, 0, 0,
	        0, 0, 2f, 0, 0,
	        0, 0, 0, .5f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyLifted(ImageView imageView) {
	    // Red, green and blue double, so (100, 150, 60) becomes (200, 255, 120) after the clamp.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        2.0f, 0, 0, 0, 0,
	        0, 2.0f, 0, 0, 0,
	        0, 0, 2.0f, 0, 0,
	        0, 0, 0, 1.0f, 0,
	        -0.1f, -0.1f, -0.1f, 0, 1f
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	public static ImageView applyWarmDim(ImageView imageView) {
	    // Same colour offsets as applyWarm, but alpha passes through, so transparent areas stay
	    // transparent.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1f, 0, 0, 0, -60f,
	        0, 1f, 0, 0, -60f,
	        0, 0, 1f, 0, -90f,
	        0, 0, 0, 1f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	} 
	
	
	public static ImageView applyIdentity(ImageView imageView) {
	    // Every pixel draws as it is, which visually undoes an earlier filter.
	    ColorMatrix cm = new ColorMatrix(
	      new float[] {
	        1f, 0, 0, 0, 0,
	        0, 1f, 0, 0, 0,
	        0, 0, 1f, 0, 0,
	        0, 0, 0, 1f, 0
	      }
	    );
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    imageView.setColorFilter(f);
	    return imageView;
	}
}
