/*
 * Draws non-negative integers digit by digit from atlas frames in three sizes, with an optional
 * leading icon. Each method converts the value to its decimal string, shifts x according to the
 * alignment, draws one sprite per digit and returns the x just past the last digit, so calls can
 * be chained.
 */
package stickman.gladiator.warriors;

import stickman.framework.gl.SpriteBatch;

/**
 * All draws use the static batch, which has to be set before the first call. value must not be
 * negative, since the '-' would go to parseInt, which throws.
 */
public class NumberDrawer {
   static SpriteBatch batch;

   // align: 0 = left edge at x, 1 = centred on x, 2 = right edge at x
   static float drawLargeNumber(float x, float y, int value, int align, boolean highlighted) {
	    // For example, value 57 at x 100 with align 1: x becomes 100 - (2 * 20 - 8) = 68, the
	    // digits are centred at 92 and 132, and 148 is returned.
	    String digits = String.valueOf(value);
	    switch(align) {
	    case 0:
	       default:
	    	   break;
	    case 1:
	    	x -= digits.length() * 20 - 8;
	    	break;
	    case 2:
	    	x -= digits.length() * 40 - 8;
	    	break; 
	    }

    for(int digit = 0; digit < digits.length(); ++digit) {
    	// Each digit character is parsed back to 0 to 9 to pick its frame, and highlighted selects
    	// row 1 of the frames.
    	batch.draw(24.0F + x, y, 48.0F, 48.0F, AssetLoader.gridRowFrames[highlighted?1:0][Integer.parseInt(digits.substring(digit, digit + 1))]);
       x += 40.0F;
    }
    return x;
 }

   static float drawSmallNumber(float x, float y, int value, int align, int style) {
		String digits = String.valueOf(value);
		switch (align) {
		case 0:
		default:
			break;
		case 1:
			x -= digits.length() * 6.66F - 2.66F;
			break;
		case 2:
			x -= digits.length() * 13.3F - 2.66F;
			break;
		}
		for (int digit = 0; digit < digits.length(); ++digit) {
			batch.draw(8.0F + x, y, 16.0F, 16.0F, AssetLoader.gridFrames[style][Integer.parseInt(digits.substring(digit, digit + 1))]);
			// Small digits advance 13.3 units while each sprite is 16 wide, so neighbouring digits
			// overlap slightly.
			x += 13.3F;
		}
		return x;
	}

   static float drawMediumNumber(float x, float y, int value, int align, int style) {
	    String digits = String.valueOf(value);
	    switch(align) {
	    case 0:
	    	default:
	    	break;
	    case 1:
	    	x -= digits.length() * 10 - 4;
	    	break;
	    case 2:
	    	x -= digits.length() * 20 - 4;
	    	break;
	    }
		for(int digit = 0; digit < digits.length(); ++digit) {
			batch.draw(12.0F + x, y, 24.0F, 24.0F, AssetLoader.gridFrames[style][Integer.parseInt(digits.substring(digit, digit + 1))]);
			x += 20.0F;
		}
		return x;
	}

	static float drawNumberWithIcon(float x, float y, int value, int align, int style) {
		String digits = String.valueOf(value);
		switch (align) {
		case 0:
		default:
			break;
		case 1:
			// The extra 12 or 24 units make room for the 24-wide icon in front of the digits.
			x -= digits.length() * 10 - 4 + 12;
			break;
		case 2:
			x -= digits.length() * 20 - 4 + 24;
			break;
		}
		batch.draw(12.0F + x, y, 24.0F, 24.0F, AssetLoader.gridSingles[style]);
		// The digits follow left-aligned from x + 24, since the alignment shift has already been
		// applied above.
		return drawMediumNumber(x + 24.0F, y, value, 0, style);
	}
}
