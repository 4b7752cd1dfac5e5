/*
 * Draws an elliptical progress ring: a full "empty" track, with a "full" arc on top that sweeps
 * clockwise from the top by value times 360 degrees. Setters store a color, alpha, thickness or
 * value, mark the paints or paths dirty, and call invalidate. onDraw then rebuilds only what is
 * dirty, or the paths when the view size changes, and strokes the track before the arc. Each path
 * is a polyline of one-degree steps around an ellipse inscribed in the view.
 */
package com.melrilin.android.anatakeoff.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

public class TimeBarView extends View {
    protected ShapeDrawable circle;

    private int colorFull;

    private float alphaFull;
    private int colorEmpty;
    private float alphaEmpty;

    private float thickness;
    private float value;

    private float radiusX;
    private float radiusY;

    private Path pathFull;
    private Path pathEmpty;
    private Paint paintFull;
    private Paint paintEmpty;

    /**
     * Dirty flags let onDraw skip rebuilding Paint and Path objects on frames where nothing they
     * depend on has changed.
     */
    private boolean arePathsDirty;
    private boolean arePaintsDirty;

    /////////////////////////////////////////////////
    // Ctor, initView, etc.
    ////////////////////////////////////////////////

    public TimeBarView(Context context) {
        super(context);
        initView();
    }

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
        // initialize colors, etc.
        colorFull = 0xFFFFFF;
        alphaFull = 1.0f;
        colorEmpty = 0xFFFFFF;
        alphaEmpty = 0.5f;
        thickness = 5f;
        value = 0f;

        // In the layout editor preview, a quarter arc is drawn so the ring is visible without
        // runtime data.
        if (isInEditMode()) {
            value = 0.25f;
        }

        pathFull = new Path();
        paintFull = new Paint();
        pathEmpty = new Path();
        paintEmpty = new Paint();

        arePaintsDirty = true;
        arePathsDirty = true;

        setDrawingCacheEnabled(true);
    }

    /////////////////////////////////////////////////
    // Custom view overrides
    ////////////////////////////////////////////////

    @Override
    protected void onDraw(Canvas canvas) {
        // Fetches the current view size
        float w = getWidth();
        float h = getHeight();

        // detect changes in size
        float rx = w * 0.5f;
        float ry = h * 0.5f;

        // rebuild paints if a color, alpha or thickness changed
        if (arePaintsDirty) {
            setPaints();
        }

        // The paths are rebuilt only when the value, the thickness or the view size has changed.
        if (arePathsDirty || radiusX != rx || radiusY != ry) {
            radiusX = rx;
            radiusY = ry;
            setPaths(radiusX, radiusY);
        }

        // The track is drawn first so the full arc paints over it.
        canvas.drawPath(pathEmpty, paintEmpty);
        canvas.drawPath(pathFull, paintFull);
    }

    private void setPaints() {
        paintFull.setColor(colorFull);
        paintFull.setStyle(Paint.Style.STROKE);
        paintFull.setStrokeWidth(thickness);
        paintFull.setStrokeJoin(Paint.Join.ROUND);
        paintFull.setStrokeCap(Paint.Cap.ROUND);
        paintFull.setAntiAlias(true);
        // setAlpha runs after setColor, so it replaces the color's alpha byte; for example,
        // 0xFFFFFF with alphaFull 1.0 becomes opaque white (alpha 255).
        paintFull.setAlpha(Math.round(alphaFull * 255f));

        paintEmpty.setColor(colorEmpty);
        paintEmpty.setStyle(Paint.Style.STROKE);
        paintEmpty.setStrokeWidth(thickness);
        paintEmpty.setStrokeJoin(Paint.Join.ROUND);
        paintEmpty.setStrokeCap(Paint.Cap.ROUND);
        paintEmpty.setAlpha(Math.round(alphaEmpty * 255f));

        arePaintsDirty = false;
    }

    private void setPaths(float radiusX, float radiusY) {
        // The arc's span is value times 360 degrees: 0.25 gives 90 degrees, and 0 gives an empty
        // path through the early return in setPath.
        setPath(pathFull, 0, value * 360, thickness, radiusX, radiusY);
        setPath(pathEmpty, 0, 360, thickness, radiusX, radiusY);

        arePathsDirty = false;
    }

    private void setPath(Path path, float minDegree, float maxDegree, 
            float thickness, float rx, float ry) {

        path.reset();

        // Shifting by -90 degrees starts the sweep at the top, because sin(-90°) is -1 and screen
        // y grows downward; increasing angles then run clockwise.
        minDegree -= 90f;
        maxDegree -= 90f;

        // A zero or negative span leaves the path reset and empty.
        if (minDegree >= maxDegree) {
            return;
        }

        // For a span of -90 to 0, the loop adds points at -89 through -1, and the final lineTo
        // lands exactly on 0, giving 91 vertices.
        float degreeStep = 1f;
        float radiansPerDegree = (float)Math.PI/180;

        // stroke radius, inset so the stroke stays inside the view; rx/ry remain the center
        float radX = rx - thickness * 0.5f;
        float radY = ry - thickness * 0.5f;

        path.moveTo(radX * (float)Math.cos(minDegree * radiansPerDegree) + rx, 
                radY * (float)Math.sin(minDegree * radiansPerDegree) + ry);

        // compute line to desired angle
        for (float i = minDegree + degreeStep; i < maxDegree; i += degreeStep)
            path.lineTo(radX * (float)Math.cos(i * radiansPerDegree) + rx, 
                    radY * (float)Math.sin(i * radiansPerDegree) + ry);

        path.lineTo(radX * (float)Math.cos(maxDegree * radiansPerDegree) + rx, 
                radY * (float)Math.sin(maxDegree * radiansPerDegree) + ry);
    }

    //////////////////////////////////////////////////////
    // Dimensions control
    //////////////////////////////////////////////////////

    @Override
    protected int getSuggestedMinimumHeight() {
        // The suggested minimum size is 100 pixels on each side.
        return 100;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 100;
    }
    
    //////////////////////////////////////////////////////
    // Accessors
    //////////////////////////////////////////////////////

    public void setColorFull(int newColor) {
        colorFull = newColor;
        arePaintsDirty = true;
        invalidate();
    }

    public int getColorFull() {
        return colorFull;
    }

    public void setAlphaFull(float newAlpha) {
        alphaFull = newAlpha;
        arePaintsDirty = true;
        invalidate();
    }

    public float getAlphaFull() {
        return alphaFull;
    }

    public void setColorEmpty(int newColor) {
        colorEmpty = newColor;
        arePaintsDirty = true;
        invalidate();
    }

    public int getColorEmpty() {
        return colorEmpty;
    }

    public void setAlphaEmpty(float newAlpha) {
        alphaEmpty = newAlpha;
        arePaintsDirty = true;
        invalidate();
    }

    public float getAlphaEmpty() {
        return alphaEmpty;
    }

    /**
     * newValue is a fraction of a full turn and only marks the paths dirty, because colors are
     * unaffected.
     */
    public void setValue(float newValue) {
        value = newValue;
        arePathsDirty = true;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /**
     * Thickness sets the stroke width held by the paints and the inset radius used in the paths,
     * so both are marked dirty.
     */
    public void setThickness(float newThickness) {
        thickness = newThickness;
        arePathsDirty = true;
        arePaintsDirty = true;
        invalidate();
    }

    public float getThickness() {
        return thickness;
    }
}
