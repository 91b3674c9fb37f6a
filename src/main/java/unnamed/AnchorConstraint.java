/*
 * Positions a guide-type widget along one axis through a single resolution node, start, rather
 * than through the widget's own horizontal and vertical runs. apply links start to the parent's
 * begin or end node, or in the percentage case to the parent's end node with delegateToWidgetRun
 * set. update later resolves start from that target's value once start is ready to solve.
 * applyToWidget then writes the result as X or Y, depending on orientation.
 */
package unnamed;

public class AnchorConstraint extends LayoutRun {
    public AnchorConstraint(LayoutWidget anchor) {
        super(anchor);
        // The anchor's own runs are cleared so that its position comes only from this run's start
        // node.
        anchor.horizontalRun.clear();
        anchor.verticalRun.clear();
        orientation = ((GuideWidget) anchor).getOrientation();
    }

    @Override
    public void applyToWidget() {
        if(((GuideWidget) widget).getOrientation() == 1) {
            widget.setX(start.value);
        } else {
            widget.setY(start.value);
        }
    }

    @Override
    public void clear() {
        start.clear();
    }

    @Override
    public void update(UpdateSource source) {
        if(!start.readyToSolve)
            return;
        if(!start.resolved) {
            ResolutionNode target = start.targets.get(0);
            final GuideWidget guideLine = (GuideWidget) widget;
            float pos = guideLine.getRelativePercent();
            // In the percentage case the target's value is scaled by the percent and rounded by
            // adding 0.5 before truncating: 101 * 0.5 = 50.5, plus 0.5 gives 51.
            int x = (int) ((target.value * pos) + 0.5f);
            start.resolve(x);
        }
    }

    @Override
    public void apply() {
        GuideWidget guideline = (GuideWidget) widget;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        guideline.getRelativePercent();
        if(guideline.getOrientation() == 1) {
            if(relativeBegin != -1) {
                start.targets.add(widget.parent.horizontalRun.start);
                widget.parent.horizontalRun.start.dependencies.add(start);
                start.margin = relativeBegin;
            } else if(relativeEnd != -1) {
                start.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(start);
                // The offset is measured back from the parent's end, so it is negated: a
                // relativeEnd of 20 gives a margin of -20.
                start.margin = -relativeEnd;
            } else {
                start.delegateToWidgetRun = true;
                start.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(start);
            }
            // The widget's own run nodes are linked as dependents of start, so they are notified
            // when the position resolves.
            addDependency(widget.horizontalRun.start);
            addDependency(widget.horizontalRun.end);
        } else {
            if(relativeBegin != -1) {
                start.targets.add(widget.parent.verticalRun.start);
                widget.parent.verticalRun.start.dependencies.add(start);
                start.margin = relativeBegin;
            } else if(relativeEnd != -1) {
                start.targets.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(start);
                start.margin = -relativeEnd;
            } else {
                start.delegateToWidgetRun = true;
                start.targets.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(start);
            }
            addDependency(widget.verticalRun.start);
            addDependency(widget.verticalRun.end);
        }
    }

    /**
     * The link goes both ways: dep is recorded as depending on start, and start becomes one of
     * dep's targets.
     */
    public final void addDependency(ResolutionNode dep) {
        start.dependencies.add(dep);
        dep.targets.add(start);
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }
}
