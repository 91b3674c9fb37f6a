package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathPointProperty<T> extends Property<T, Float> {

    public final Property<T, PointF> pointProperty;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    /**
     * Holds the last fraction set; get returns it instead of reading the point back.
     */
    public float fraction;
    public final float[] position = new float[2];
    public final PointF tempPoint = new PointF();

    /**
     * Wraps a PointF {@link Property} so that it is driven by a fraction of the length of the given
     * {@link Path}; {@link #set(Object, Float)} sets the point at that fraction of the path.
     */
    public PathPointProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.pointProperty = pointProperty;
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public void set(T object, Float value) {
        fraction = value;
        // Maps the fraction to a distance along the path: 0.25 on a path 200 long gives 50.
        // Distances outside the path clamp to its ends.
        pathMeasure.getPosTan(pathLength * value, position, null);
        tempPoint.x = position[0];
        tempPoint.y = position[1];
        pointProperty.set(object, tempPoint);
    }

    @Override
    public Float get(T object) {
        return fraction;
    }

}
