/*
 * Builds a closed outline of a rectangular frame whose edges carry rows of waves, with a rounded,
 * notched corner piece at each corner, all sized from the shorter side of the w-by-h area.
 * createPath traces one clockwise loop on screen: top, right, bottom, then left edge. Each edge's
 * wave count is picked so the waves exactly span the gap between its two corner pieces. Painter
 * rebuilds a small icon version in its inherited path field: two waves on the top and left runs
 * around a square cut from the inner corner, and it stores that square as bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class WaveEdgeFrame extends PathShape {
    public WaveEdgeFrame() {
        super();
    }

    @Override
    public final Path createPath(int w, int h) {
        float minSide = (w>=h) ? h : w;
        // a is a 1% margin, and every corner size derives from b; for w=h=1000, a=10 and
        // b=(25-10)*0.9=13.5, giving d=33.75, e=39.825, notch=4.725, f=44.55 and g=53.325.
        float a = minSide*0.01f;
        float b = (minSide*PADDING_RATIO-a)*0.9f;
        float d = b*1.5f+b;
        float e = b*0.45f+d;
        float notch = b*0.35f;
        float f = e+notch;
        float g = b*0.65f+f;
        // i is negative, so each wave's control point lies 0.215b beyond the margin line and pulls
        // the wave outward from its baseline a+b.
        float i = -0.215f*b;
        // j and k are the straight runs between corner pieces; in the example
        // j=1000-20-106.65=873.35, and truncation gives nC=(int)(873.35/40.5)=21, so each wave is
        // at least 3b long.
        float j = (float)w-(a*2f)-(2f*g);
        float k = (float)h-(a*2f)-(2f*g);
        int nC = (int)(j / (3f*b));
        int nE = (int)(k / (3f*b));

        // wave lengths stretched so the waves fill each edge exactly
        final float LENGTH_X = j/nC;
        final float LENGTH_Y = k/nE;

        // Half a wave length puts the shared control point over each wave's middle; in the example
        // LENGTH_X is about 41.59, so the control sits about 20.79 in.
        float waveXShort = LENGTH_X*0.5f;
        float waveYShort = LENGTH_Y*0.5f;

        float right = (float)w-a;
        float bottom = (float)h-a;

        Path path = new Path();

        float x, y, x2, y2;

        // The start point sits below the top-left corner; the quad rounds the corner, the notch
        // quad dips in, and the line ends on the wave baseline at x=a+g.
        path.moveTo(a, a+b);
        path.quadTo(a, a, a+b, a);
        path.lineTo(a+d, a);
        path.quadTo(a+e, a, a+f, a+notch);
        path.lineTo(a+g, a+b);

        //top WaveX:
        y = a+b;
        x = a+g;
        // Both cubic controls share one point; because nC*LENGTH_X equals j, the last wave ends at
        // right-g, where the right-top corner piece begins.
        for(int i2=0;i2<nC; i2++){
            x2 = x+waveXShort;
            y2 = a+i;
            x += LENGTH_X;
            path.cubicTo(x2, y2, x2, y2, x, y);
        }

        //right-top
        path.lineTo(right-f, a+notch);
        path.quadTo(right-e, a, right-d, a);
        path.lineTo(right-b, a);
        path.quadTo(right, a, right, a+b);
        path.lineTo(right, a+d);
        path.quadTo(right, a+e, right-notch, a+f);
        path.lineTo(right-b, a+g);

        //right WaveY:
        x = right-b;
        // The control x lies beyond right, so right-edge waves pull outward just as the top ones
        // do.
        x2 = right-i;
        y = a+g;
        for(int i2=0;i2<nE; i2++){
            y2 = y+waveYShort;
            y += LENGTH_Y;
            path.cubicTo(x2, y2, x2, y2, x, y);
        }

        //right-bottom
        path.lineTo(right-notch, bottom-f);
        path.quadTo(right, bottom-e, right, bottom-d);
        path.lineTo(right, bottom-b);
        path.quadTo(right, bottom, right-b, bottom);
        path.lineTo(right-d, bottom);
        path.quadTo(right-e, bottom, right-f, bottom-notch);
        path.lineTo(right-g, bottom-b);

        //bottom WaveX:
        y = bottom-b;
        y2 = bottom-i;
        // The bottom and left edges count down with subtraction, which keeps the loop continuous
        // from the corner reached last.
        x = right-g;
        for(int i2=0;i2<nC; i2++){
            x2 = x-waveXShort;
            x -= LENGTH_X;
            path.cubicTo(x2, y2, x2, y2, x, y);
        }

        //bottom-left
        path.lineTo(a+f, bottom-notch);
        path.quadTo(a+e, bottom, a+d, bottom);
        path.lineTo(a+b, bottom);
        path.quadTo(a, bottom, a, bottom-b);
        path.lineTo(a, bottom-d);
        path.quadTo(a, bottom-e, a+notch, bottom-f);
        path.lineTo(a+b, bottom-g);

        //left WaveY:
        x = a+b;
        x2 = a+i;
        y = bottom-g;
        for(int i2=0;i2<nE; i2++){
            y2 = y-waveYShort;
            y -= LENGTH_Y;
            path.cubicTo(x2, y2, x2, y2, x, y);
        }

        // The left waves end at (a+b, a+g); this notch ends at (a, a+d), and close() adds the
        // straight run back to the start (a, a+b).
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
        return 118;
    }

    /**
     * Reports the same ratio that createPath uses to size b.
     */
    @Override
    public final float getPaddingRatio() {
        return PADDING_RATIO;
    }

    private static final float PADDING_RATIO = 0.025f;

    static final class Painter extends PathPainter {
        public Painter() {}

        @Override
        public final void updateShape() {
            // The icon spans 13% to 87% of iconSize. For iconSize 100 that gives l = 13, r = 87, s = 6, g
            // = 23.7 and k = 20.12.
            float l = (float)iconSize*0.13f;
            float t = (float)iconSize*0.13f;
            float r = (float)iconSize*0.87f;
            float b = (float)iconSize*0.87f;

            // inPadding sets the inner square cut out of the icon, 17.76 for iconSize 100.
            float inPadding = (r-l)*0.24f;
            float s = (float)iconSize*0.06f;
            float d = s*1.5f+s;
            float e = s*0.45f+d;
            float notch = s*0.35f;
            float f = e+notch;
            float g = s*0.65f+f;
            float i = -0.215f*s;

            // RANGE holds two full waves plus half of one: the two waves end at
            // 13+23.7+40.24=76.94, and the last half wave of shortX=10.06 reaches r=87.
            float RANGE = r-l-g;
            float k = RANGE/2.5f;
            float shortX = k*0.5f;
            float longX = k*0.365f;

            // r2 is a small inset, 0.51 for iconSize 100, where the outer runs meet the right and
            // bottom sides.
            float r2 = s*0.085f;

            // The path field is reused across updates; reset clears the previous outline, and a
            // new Path is made only when none exists.
            if (path != null) {
                path.reset();
            } else {
                path = new Path();
            }

            float x, y, x2, y2;

            path.moveTo(l, t+s);
            path.quadTo(l, t, l+s, t);
            path.lineTo(l+d, t);
            path.quadTo(l+e, t, l+f, t+notch);
            path.lineTo(l+g, t+s);

            //top WaveX:
            y = t+s;
            x = l+g;
            x2 = x+shortX;
            y2 = t+i;
            x += k;
            path.cubicTo(x2, y2, x2, y2, x, y);
            x2 = x+shortX;
            y2 = t+i;
            x += k;
            path.cubicTo(x2, y2, x2, y2, x, y);

            x2 = x+longX;
            y2 = t+r2;
            path.quadTo(x2, y2, r, t+r2);
            path.lineTo(r, t+inPadding);

            // inner corner cut out of the frame icon
            path.lineTo(l+inPadding, t+inPadding);
            path.lineTo(l+inPadding, b);
            path.lineTo(l+r2, b);

            x2 = l+r2;
            y2 = b-shortX;
            // The quad climbs from the bottom to the left baseline at l+s; the two waves then rise
            // from 76.94 to 36.7, which is t+g, where the notch begins.
            path.quadTo(x2, y2+longX, l+s, y2);

            //left WaveY:
            y = b-shortX;
            x = l+s;
            x2 = l+i;
            y2 = y-shortX;
            y -= k;
            path.cubicTo(x2, y2, x2, y2, x, y);
            y2 = y-shortX;
            y -= k;
            path.cubicTo(x2, y2, x2, y2, x, y);

            path.lineTo(l+notch, t+f);
            path.quadTo(l, t+e, l, t+d);

            path.close();
            if (bounds == null){
                bounds = new RectF();
            }
            // For iconSize 100, bounds is the inner square (30.76, 30.76, 87, 87).
            bounds.set(l+inPadding, t+inPadding, r, b);
        }
    }
}
