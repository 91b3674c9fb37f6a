package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

/**
 * A helper class for building shape paths.
 */
public class ShapePathBuilder {
    /**
     * Index order is 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, which runs clockwise.
     * Every index-based helper below follows it.
     */
    public final ShapeOutline[] corners = new ShapeOutline[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path cornerPath = new Path();
    public final Path boundsPath = new Path();
    public final ShapeOutline tempEdge = new ShapeOutline();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgePath = new Path();
    public final Path edgeScratchPath = new Path();
    public boolean edgeIntersectionEnabled = true;

    public ShapePathBuilder() {
        for (int index = 0; index < 4; index++) {
            corners[index] = new ShapeOutline();
            cornerMatrices[index] = new Matrix();
            edgeMatrices[index] = new Matrix();
        }
    }

    /**
     * The shared instance holds mutable scratch fields, so it must not build two paths at the same
     * time.
     */
    public static ShapePathBuilder getInstance() {
        //Using Initialize On-Demand Holder Idiom
        return InstanceHolder.INSTANCE;
    }

    /**
     * Get the point of the given bounds at which the corner with the given index lies.
     */
    public final void getCornerPoint(int index, RectF bounds, PointF point) {
        // Indices outside 0..3 fall through to top-right. The same holds for the three lookups
        // below.
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                return;
            case 2:
                point.set(bounds.left, bounds.bottom);
                return;
            case 3:
                point.set(bounds.left, bounds.top);
                return;
            case 0:
            default:
                point.set(bounds.right, bounds.top);
        }
    }

    /**
     * Get the corner treatment of the {@code Shape} path depending on the given corner index.
     */
    public final CanvasDrawer cornerTreatment(int index, ShapeAppearance shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCorner();
            case 2:
                return shapeAppearance.getBottomLeftCorner();
            case 3:
                return shapeAppearance.getTopLeftCorner();
            case 0:
            default:
                return shapeAppearance.getTopRightCorner();
        }
    }

    /**
     * Get the edge treatment of the {@code Shape} path depending on the given edge index.
     */
    public final EdgeShape edgeTreatmentFor(int index, ShapeAppearance shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomEdge();
            case 2:
                return shapeAppearance.getLeftEdge();
            case 3:
                return shapeAppearance.getTopEdge();
            case 0:
            default:
                return shapeAppearance.getRightEdge();
        }
    }

    /**
     * Get the corner size depending on the given corner index.
     */
    public final CornerSizeSpec cornerTreatmentFor(int index, ShapeAppearance shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCornerSize();
            case 2:
                return shapeAppearance.getBottomLeftCornerSize();
            case 3:
                return shapeAppearance.getTopLeftCornerSize();
            case 0:
            default:
                return shapeAppearance.getTopRightCornerSize();
        }
    }

    /**
     * Get the rotation of the corner or edge with the given index, in steps of 90°.
     */
    public final float getRotation(int index) {
        // Example values: index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0.
        return (index + 1) % 4 * 90;
    }

    /**
     * Get the distance of the corner's end point from the center line of the bounds depending on
     * the given index.
     */
    public final float computeInterpolation(RectF bounds, int index) {
        // Maps the corner end point into bounds coordinates. Corners 1 and 3 are followed by
        // horizontal edges, so their distance is measured along x. Corners 0 and 2 are measured
        // along y.
        tempPoints[0] = corners[index].endX;
        tempPoints[1] = corners[index].endY;
        cornerMatrices[index].mapPoints(tempPoints);

        if (index == 1 || index == 3) {
            return Math.abs(bounds.centerX() - tempPoints[0]);
        } else {
            return Math.abs(bounds.centerY() - tempPoints[1]);
        }
    }

    public final boolean edgeIntersects(Path path, int index) {
        // Replaces the contents of path with its overlap with this corner's outline, so the
        // caller's path is changed.
        edgeScratchPath.reset();
        corners[index].applyToPath(cornerMatrices[index], edgeScratchPath);

        RectF boundsRect = new RectF();
        path.computeBounds(boundsRect, true);

        edgeScratchPath.computeBounds(boundsRect, true);
        path.op(edgeScratchPath, Path.Op.INTERSECT);
        path.computeBounds(boundsRect, true);

        return !boundsRect.isEmpty() || (boundsRect.width() > 1 && boundsRect.height() > 1);
    }

    public final void computeEdgeMatrix(int index) {
        tempPoints[0] = corners[index].getEndX();
        tempPoints[1] = corners[index].getEndY();
        cornerMatrices[index].mapPoints(tempPoints);

        float rotation = getRotation(index);
        edgeMatrices[index].reset();
        // Each edge starts at its corner's end point and turns by the same quarter-turn step as
        // that corner.
        edgeMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
        edgeMatrices[index].preRotate(rotation);
    }

    public final void addCornerShape(ShapeParams params, int index) {
        CornerSizeSpec cornerTreatment = cornerTreatmentFor(index, params.shapeAppearance);
        // The corner is built in local space with a 90-degree sweep. It is then placed at the
        // bounds corner by a translate followed by the quarter-turn rotation.
        cornerTreatment(index, params.shapeAppearance).drawRect(corners[index], 90, params.interpolation, params.bounds, cornerTreatment);
        float rotation = getRotation(index);
        cornerMatrices[index].reset();
        getCornerPoint(index, params.bounds, tempPoint);
        cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
        cornerMatrices[index].preRotate(rotation);
    }

    public final void addCornerPath(ShapeParams params, int index) {
        tempPoints[0] = corners[index].getStartX();
        tempPoints[1] = corners[index].getStartY();
        cornerMatrices[index].mapPoints(tempPoints);
        // Corner 0 opens the contour. Each later corner is joined by a line from the end of the
        // previous edge.
        if (index == 0) {
            params.path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            params.path.lineTo(tempPoints[0], tempPoints[1]);
        }
        corners[index].applyToPath(cornerMatrices[index], params.path);
        if (params.edgeListener != null) {
            params.edgeListener.onCornerAdded(corners[index], cornerMatrices[index], index);
        }
    }

    public final void addEdgePath(ShapeParams params, int index) {
        // Edge 3 joins corner 3 to corner 0, so every corner must be built before any edge.
        int nextIndex = (index + 1) % 4;
        tempPoints[0] = corners[index].getEndX();
        tempPoints[1] = corners[index].getEndY();
        cornerMatrices[index].mapPoints(tempPoints);
        tempPoints2[0] = corners[nextIndex].getStartX();
        tempPoints2[1] = corners[nextIndex].getStartY();
        cornerMatrices[nextIndex].mapPoints(tempPoints2);
        // The length is measured from this corner's end to the next corner's start. The small
        // subtraction and the clamp keep it at 0 or above, so points 10 apart give 9.999.
        float edgeLength =
                Math.max(
                        (float)
                                Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - 0.001f,
                        0f);
        float edgeInterpolation = computeInterpolation(params.bounds, index);
        tempEdge.reset(0f, 0f);
        EdgeShape edgeTreatment =
                edgeTreatmentFor(index, params.shapeAppearance);
        edgeTreatment.buildEdgePath(edgeLength, edgeInterpolation, params.interpolation, tempEdge);
        edgePath.reset();
        tempEdge.applyToPath(edgeMatrices[index], edgePath);
        // Path.op needs API 19. Clipped edges go into cornerPath instead of the main contour and
        // are merged after it is closed.
        if (edgeIntersectionEnabled && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                && (edgeTreatment.forcesIntersection()
                || edgeIntersects(edgePath, index)
                || edgeIntersects(edgePath, nextIndex))) {
            // Clip the edge against the bounds and collect it in the separate path.
            edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE);

            tempPoints[0] = tempEdge.getStartX();
            tempPoints[1] = tempEdge.getStartY();
            edgeMatrices[index].mapPoints(tempPoints);
            cornerPath.moveTo(tempPoints[0], tempPoints[1]);
            tempEdge.applyToPath(edgeMatrices[index], cornerPath);
        } else {
            tempEdge.applyToPath(edgeMatrices[index], params.path);
        }
        if (params.edgeListener != null) {
            params.edgeListener.onEdgeAdded(tempEdge, edgeMatrices[index], index);
        }
    }

    /**
     * A listener for receiving notifications when the shape path is drawn.
     */
    public interface EdgeListener {
        /**
         * Called when a corner is added.
         *
         * @param corner       the corner mesh
         * @param transform    the transform matrix of the corner
         * @param countourIndex the index of the corner
         */
        void onCornerAdded(ShapeOutline corner, Matrix transform, int countourIndex);

        /**
         * Called when an edge is added.
         *
         * @param edge         the edge mesh
         * @param transform    the transform matrix of the edge
         * @param countourIndex the index of the edge
         */
        void onEdgeAdded(ShapeOutline edge, Matrix transform, int countourIndex);
    }

    /**
     * Draw the shape path with the given parameters into the given shape path.
     */
    public void getPath(
            ShapeAppearance shapeAppearance,
            float interpolation,
            RectF bounds,
            Path path) {
        buildPath(shapeAppearance, interpolation, bounds, null, path);
    }

    /**
     * Draw the shape path with the given parameters into the given shape path.
     */
    public void buildPath(
            ShapeAppearance shapeAppearance,
            float interpolation,
            RectF bounds,
            EdgeListener listener,
            Path path) {
        // Rewind clears the paths but keeps their storage for the next call.
        path.rewind();
        cornerPath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        ShapePathBuilder.ShapeParams params =
                new ShapePathBuilder.ShapeParams(shapeAppearance, interpolation, bounds, listener, path);

        // The first pass builds every corner and edge matrix. The second pass needs the next
        // corner's start point, which for edge 3 is corner 0.
        for (int index = 0; index < 4; index++) {
            addCornerShape(params, index);
            computeEdgeMatrix(index);
        }

        for (int index = 0; index < 4; index++) {
            addCornerPath(params, index);
            addEdgePath(params, index);
        }

        path.close();
        cornerPath.close();

        // Merge the separately collected clipped edges into the result.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && !cornerPath.isEmpty()) {
            // Unites the clipped edges with the closed outline. An empty cornerPath is skipped.
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    public static class InstanceHolder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    /**
     * A immutable class to store all styles parameters for building a shape path.
     */
    public static final class ShapeParams {
        /**
         * The listener to listen when the edges are added.
         */
        public final EdgeListener edgeListener;

        /**
         * The root shape style object containing all the style parameters.
         */
        public final ShapeAppearance shapeAppearance;

        /**
         * The interpolation passed on to the corner and edge treatments.
         */
        public final float interpolation;

        /**
         * The bounds of the shape.
         */
        public final RectF bounds;

        /**
         * The Shape's Path.
         */
        public final Path path;

        /**
         * Bounds and path are held by reference, and the builder writes into this same path.
         */
        public ShapeParams(
                ShapeAppearance shapeAppearance,
                float interpolation,
                RectF bounds,
                EdgeListener listener,
                Path path) {
            this.edgeListener = listener;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
}
