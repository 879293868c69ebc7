/*
 * Builds a closed frame outline like a wave frame, but each edge carries a repeating pattern. It
 * starts with a small bump, then has groups of wave, bump, double tooth and bump, and ends with a
 * wave and a bump, with a rounded, notched piece at each corner. createPath first counts how many
 * groups fit each edge, then stretches a unit length so the pattern exactly fills the gap between
 * corners. It then traces the top, right, bottom and left edges as one clockwise loop. Painter
 * writes an icon version into its inherited path: a top run and a left run around a square cut
 * from the inner corner, and it records that square as bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class WaveEdgeFrameWide extends PathShape {
    public WaveEdgeFrameWide() {
        super();
    }

    @Override
    public final Path createPath(int w, int h) {
        float minSide = (w>=h) ? h : w;
        float a = minSide*0.01f;
        // For w=h=1000, a=10 and b=(24-10)*0.9=12.6, giving bump=25.2, d=37.8, e=43.47,
        // notch=4.41, f=47.88 and g=56.07.
        float b = (minSide*PADDING_RATIO-a)*0.9f;
        float right = (float)w-a;
        float bottom = (float)h-a;

        float bump = b*2f;
        float d = b+bump;
        float e = b*0.45f+d;
        float notch = b*0.35f;
        float f = e+notch;
        float g = b*0.65f+f;
        // Both bump controls equal b, so each bump is a cubic with both controls on the margin
        // line a, halfway along the bump.
        float bumpCtrl1 = bump*0.5f;
        float bumpCtrl2 = bump-bumpCtrl1;

        // Wave controls lie 0.285b beyond the margin line, further out than the bump controls.
        float i = -0.285f*b;

        float k = b*6.0f;
        float l = bump*2f;
        // unit is one group measured with unstretched b: two bumps (l), a 6b wave and a 9.6b
        // double tooth; l+k is the fixed part each edge carries outside the groups.
        float unit = l+k+b*9.6f;

        float m = (float)w - a*2f - 2f*g;
        float n = (float)h - a*2f - 2f*g;

        // In the example m=1000-20-112.14=867.86 and (867.86-50.4-75.6)/246.96 is about 3.004, so
        // nC=3; nC is 0 when not even one group fits.
        int nC = (int)((m-l-k)/unit);
        int nE = (int)((n-l-k)/unit);

        // unit sizes stretched so the pattern fills each edge exactly
        float stepsX = nC+1;
        // An edge spans l*(nC+1)+unitX*(6*(nC+1)+9.6*nC), and solving that for m gives unitX; the
        // example gives (867.86-201.6)/52.8, about 12.62, and with nC=0 the edge holds one wave of
        // length m-l.
        float unitX = (m-l*stepsX) / (nC*9.6f+stepsX*6.0f);
        float stepsY = nE+1;
        float unitY = (n-l*stepsY) / (nE*9.6f+stepsY*6.0f);

        float waveX = unitX*6.0f;
        float halfWaveX = waveX*0.5f;
        float waveY = 6.0f*unitY;
        float halfWaveY = 0.5f*waveY;

        float clawDepth = b*1.2f;
        float clawRise = clawDepth*0.35f;
        // clawInset is -0.2b, so the tooth tips at clawNear sit 0.2b beyond the margin, while
        // clawNear+clawDepth lands on the baseline a+b.
        float clawInset = b-clawDepth;
        float clawNear = a+clawInset;
        float clawRight = right-clawInset;
        float clawBottom = bottom-clawInset;

        // offsets of the double tooth along the horizontal edges
        float toothCtrlX = unitX*1.2f;
        float toothSpanX = unitX*3.6f;
        float toothInX = toothCtrlX*0.65f;
        float toothRiseX = toothSpanX*0.35f;
        float toothOutX = toothCtrlX+toothRiseX;
        float toothMidX = toothCtrlX+toothSpanX;
        float tooth2CtrlX = toothMidX+toothSpanX;
        float tooth2InX = tooth2CtrlX-toothRiseX;
        float tooth2OutX = tooth2CtrlX+toothCtrlX*0.35f;
        // In units of unitX the first control is 1.2, the valley 4.8, the second control 8.4 and
        // the end 9.6, which matches the 9.6 in the unit-length formula.
        float toothEndX = tooth2CtrlX+toothCtrlX;

        // offsets of the double tooth along the vertical edges
        float toothCtrlY = 1.2f*unitY;
        float toothSpanY = unitY*3.6f;
        float toothInY = toothCtrlY*0.65f;
        float toothRiseY = toothSpanY*0.35f;
        float toothOutY = toothCtrlY+toothRiseY;
        float toothMidY = toothCtrlY+toothSpanY;
        float tooth2CtrlY = toothMidY+toothSpanY;
        float tooth2InY = tooth2CtrlY-toothRiseY;
        float tooth2OutY = tooth2CtrlY+0.35f*toothCtrlY;
        // The vertical offsets use unitY in place of unitX, so the right and left edges fill n the
        // same way.
        float toothEndY = tooth2CtrlY+toothCtrlY;

        Path path = new Path();
        float x, y, x2, y2;
        path.moveTo(a, a+b);
        path.quadTo(a, a, a+b, a);
        path.lineTo(a+d, a);
        path.quadTo(a+e, a, a+f, a+notch);

        x = a+g;
        path.lineTo(x, a+b);
        //top WaveX:
        path.cubicTo(x+bumpCtrl1, a, x+bumpCtrl2, a, x+bump, a+b);
        x += bump;
        // Each pass draws a wave, a bump, a double tooth and a bump, moving x ahead by
        // waveX+2*bump+toothEndX.
        for(int i3=0; i3<nC; i3++){
            x2 = x+halfWaveX;
            x += waveX;
            path.cubicTo(x2, a+i, x2, a+i, x, a+b);
            path.cubicTo(x+bumpCtrl1, a, x+bumpCtrl2, a, x+bump, a+b);
            x += bump;
            // Each tooth climbs to clawNear+clawRise, rounds its tip with a quad at clawNear, then
            // drops back to the baseline at the valley, and at the end after the second tooth.
            path.lineTo(x+toothInX, clawNear+clawRise);
            path.quadTo(x+toothCtrlX, clawNear, x+toothOutX, clawNear+clawRise);
            path.lineTo(x+toothMidX, clawNear+clawDepth);
            path.lineTo(x+tooth2InX, clawNear+clawRise);
            path.quadTo(x+tooth2CtrlX, clawNear, x+tooth2OutX, clawNear+clawRise);
            x += toothEndX;
            path.lineTo(x, clawNear+clawDepth);
            path.cubicTo(x+bumpCtrl1, a, x+bumpCtrl2, a, x+bump, a+b);
            x += bump;
        }
        // The trailing wave and bump end at a+g+m, which equals right-g, where the right-top
        // corner begins.
        x2 = x+halfWaveX;
        x += waveX;
        path.cubicTo(x2, a+i, x2, a+i, x, a+b);
        path.cubicTo(x+bumpCtrl1, a, x+bumpCtrl2, a, x+bump, a+b);

        //right-top
        path.lineTo(right-f, a+notch);
        path.quadTo(right-e, a, right-d, a);
        path.lineTo(right-b, a);
        path.quadTo(right, a, right, a+b);
        path.lineTo(right, a+d);
        path.quadTo(right, a+e, right-notch, a+f);
        path.lineTo(right-b, a+g);

        //right WaveY:
        y = a+g;
        // The right edge repeats the pattern downward with x and y swapped; its outward side is
        // larger x, so controls use right and right-i and claw tips use clawRight.
        path.cubicTo(right, y+bumpCtrl1, right, y+bumpCtrl2, right-b, y+bump);
        y += bump;
        for(int i3=0; i3<nE; i3++){
            y2 = y+halfWaveY;
            y += waveY;
            path.cubicTo(right-i, y2, right-i, y2, right-b, y);
            path.cubicTo(right, y+bumpCtrl1, right, y+bumpCtrl2, right-b, y+bump);
            y += bump;
            path.lineTo(clawRight-clawRise, y+toothInY);
            path.quadTo(clawRight, y+toothCtrlY, clawRight-clawRise, y+toothOutY);
            path.lineTo(clawRight-clawDepth, y+toothMidY);
            path.lineTo(clawRight-clawRise, y+tooth2InY);
            path.quadTo(clawRight, y+tooth2CtrlY, clawRight-clawRise, y+tooth2OutY);
            y += toothEndY;
            path.lineTo(clawRight-clawDepth, y);
            path.cubicTo(right, y+bumpCtrl1, right, y+bumpCtrl2, right-b, y+bump);
            y += bump;
        }
        y2 = y+halfWaveY;
        y += waveY;
        path.cubicTo(right-i, y2, right-i, y2, right-b, y);
        path.cubicTo(right, y+bumpCtrl1, right, y+bumpCtrl2, right-b, y+bump);

        //right-bottom
        path.lineTo(right-notch, bottom-f);
        path.quadTo(right, bottom-e, right, bottom-d);
        path.lineTo(right, bottom-b);
        path.quadTo(right, bottom, right-b, bottom);
        path.lineTo(right-d, bottom);
        path.quadTo(right-e, bottom, right-f, bottom-notch);
        path.lineTo(right-g, bottom-b);

        //bottom WaveX:
        x = right-g;
        path.cubicTo(x-bumpCtrl1, bottom, x-bumpCtrl2, bottom, x-bump, bottom-b);
        x -= bump;
        for(int i3=0; i3<nC; i3++){
            x2 = x-halfWaveX;
            x -= waveX;
            path.cubicTo(x2, bottom-i, x2, bottom-i, x, bottom-b);
            path.cubicTo(x-bumpCtrl1, bottom, x-bumpCtrl2, bottom, x-bump, bottom-b);
            x -= bump;
            path.lineTo(x-toothInX, clawBottom-clawRise);
            path.quadTo(x-toothCtrlX, clawBottom, x-toothOutX, clawBottom-clawRise);
            path.lineTo(x-toothMidX, clawBottom-clawDepth);
            path.lineTo(x-tooth2InX, clawBottom-clawRise);
            path.quadTo(x-tooth2CtrlX, clawBottom, x-tooth2OutX, clawBottom-clawRise);
            x -= toothEndX;
            path.lineTo(x, clawBottom-clawDepth);
            path.cubicTo(x-bumpCtrl1, bottom, x-bumpCtrl2, bottom, x-bump, bottom-b);
            x -= bump;
        }
        x2 = x-halfWaveX;
        x -= waveX;
        path.cubicTo(x2, bottom-i, x2, bottom-i, x, bottom-b);
        path.cubicTo(x-bumpCtrl1, bottom, x-bumpCtrl2, bottom, x-bump, bottom-b);

        //left-bottom
        path.lineTo(a+f, bottom-notch);
        path.quadTo(a+e, bottom, a+d, bottom);
        path.lineTo(a+b, bottom);
        path.quadTo(a, bottom, a, bottom-b);
        path.lineTo(a, bottom-d);
        path.quadTo(a, bottom-e, a+notch, bottom-f);
        path.lineTo(a+b, bottom-g);

        //left WaveY:
        y = bottom-g;
        path.cubicTo(a, y-bumpCtrl1, a, y-bumpCtrl2, a+b, y-bump);
        y -= bump;
        for(int i3=0; i3<nE; i3++){
            y2 = y-halfWaveY;
            y -= waveY;
            path.cubicTo(a+i, y2, a+i, y2, a+b, y);
            path.cubicTo(a, y-bumpCtrl1, a, y-bumpCtrl2, a+b, y-bump);
            y -= bump;
            path.lineTo(clawNear+clawRise, y-toothInY);
            path.quadTo(clawNear, y-toothCtrlY, clawNear+clawRise, y-toothOutY);
            path.lineTo(clawNear+clawDepth, y-toothMidY);
            path.lineTo(clawNear+clawRise, y-tooth2InY);
            path.quadTo(clawNear, y-tooth2CtrlY, clawNear+clawRise, y-tooth2OutY);
            y -= toothEndY;
            path.lineTo(clawNear+clawDepth, y);
            path.cubicTo(a, y-bumpCtrl1, a, y-bumpCtrl2, a+b, y-bump);
            y -= bump;
        }
        y2 = y-halfWaveY;
        y -= waveY;
        path.cubicTo(a+i, y2, a+i, y2, a+b, y);
        path.cubicTo(a, y-bumpCtrl1, a, y-bumpCtrl2, a+b, y-bump);

        // The final notch ends at (a, a+d), and close() draws the straight run back to the start
        // (a, a+b).
        path.lineTo(a+notch, a+f);
        path.quadTo(a, a+e, a, a+d);

        path.close();
        return path;
    }

    @Override
    public final IconDrawable createPainter() {
        return new Painter();
    }

    @Override
    public final boolean isCurved() {
        return true;
    }

    @Override
    public final int getKind() {
        return 119;
    }

    /**
     * Reports the same ratio that createPath uses to size b.
     */
    @Override
    public final float getPaddingRatio() {
        return PADDING_RATIO;
    }

    // Konstanten
    private static final float PADDING_RATIO = 0.024f;

    static final class Painter extends PathPainter {
        public Painter() {}

        @Override
        public final void updateShape() {
            float left = (float)iconSize*0.13f;
            float top = (float)iconSize*0.13f;
            float right = (float)iconSize*0.87f;
            float bottom = (float)iconSize*0.87f;

            // For iconSize 100: left=13, right=87, range=74, PAD=17.76, b=4.5, g=17.775, bump=8.1
            // and wave=20.7.
            float range = right-left;
            float PAD = range*0.24f;
            float b = (float)iconSize*0.045f;

            float d = b*1.5f+b;
            float e = b*0.45f+d;
            float notch = b*0.35f;
            float f = e+notch;
            float g = b*0.65f+f;

            float bump = b*1.8f;
            float bumpCtrl1 = bump*0.5f;
            float bumpCtrl2 = bump-bumpCtrl1;
            float i = -0.285f*b;
            float wave = b*4.6f;
            float halfWave = wave*0.5f;

            // length left over for the tooth on the top and the left edge
            float rest = range-g-(bump*2f+wave);
            float clawDepth = b*1.2f;
            float clawRise = clawDepth*0.35f;
            float clawInset = b-clawDepth;
            float clawLeft = left+clawInset;
            float clawTop = top+clawInset;

            // The top control is a quarter of rest (4.83) and the left one the other three
            // quarters (14.49); both teeth use toothRise from the left value, about 5.07.
            float topToothCtrl = 0.125f*rest*2f;
            float leftToothCtrl = rest-topToothCtrl;
            float topToothIn = topToothCtrl*0.65f;
            float toothRise = leftToothCtrl*0.35f;
            float topToothOut = topToothCtrl+toothRise;
            float leftToothIn = leftToothCtrl-toothRise;
            float leftToothOut = leftToothCtrl+topToothCtrl*0.35f;

            // The path field is reused across updates: reset clears it, and a new Path is made
            // only when none exists.
            if (path != null) {
                path.reset();
            } else {
                path = new Path();
            }

            float x, y;

            path.moveTo(left, top+b);
            path.quadTo(left, top, left+b, top);
            path.lineTo(left+d, top);
            path.quadTo(left+e, top, left+f, top+notch);
            x = left+g; y = top+b;
            path.lineTo(x, y);
            path.cubicTo(x+bumpCtrl1, top, x+bumpCtrl2, top, x+bump, y);
            x += bump;
            path.cubicTo(x+halfWave, top+i, x+halfWave, top+i, x+wave, y);
            x += wave;
            path.cubicTo(x+bumpCtrl1, top, x+bumpCtrl2, top, x+bump, y);
            x += bump;
            path.lineTo(x+topToothIn, clawTop+clawRise);
            path.quadTo(x+topToothCtrl, clawTop, x+topToothOut, clawTop+clawRise);
            // The top tooth descends straight onto the right side at clawTop+clawDepth, which
            // equals top+b.
            path.lineTo(right, clawTop+clawDepth);

            // inner corner cut out of the frame icon
            path.lineTo(right, top+PAD);
            path.lineTo(left+PAD, top+PAD);
            path.lineTo(left+PAD, bottom);
            path.lineTo(left+b, bottom);

            //left
            path.lineTo(clawLeft+clawRise, bottom-leftToothIn);
            path.quadTo(clawLeft, bottom-leftToothCtrl, clawLeft+clawRise, bottom-leftToothOut);
            // The left tooth spans from bottom up to bottom-rest; the bump, wave and bump then end
            // at bottom-rest-2*bump-wave, which is top+g (30.775 for iconSize 100).
            y = bottom-rest;
            path.lineTo(clawLeft+clawDepth, y);
            path.cubicTo(left, y-bumpCtrl1, left, y-bumpCtrl2, left+b, y-bump);
            y -= bump;
            path.cubicTo(left+i, y-halfWave, left+i, y-halfWave, left+b, y-wave);
            y -= wave;
            path.cubicTo(left, y-bumpCtrl1, left, y-bumpCtrl2, left+b, y-bump);

            // The notch ends at (left, top+d), and close() runs back to the start (left, top+b).
            path.lineTo(left+notch, top+f);
            path.quadTo(left, top+e, left, top+d);

            path.close();
            if (bounds == null){
                bounds = new RectF();
            }
            // For iconSize 100, bounds is the inner square (30.76, 30.76, 87, 87).
            bounds.set(left+PAD, top+PAD, right, bottom);
        }
    }
}
