/*
 * Wraps one RequestTarget as a TargetHandle that never reports itself dismissed; toString keeps
 * the default Object form.
 */
package unnamed;

public final class OwnedTarget implements TargetHandle {

  public final RequestTarget target;

  public OwnedTarget(RequestTarget target) {
    this.target = target;
  }

  @Override
  public boolean isDismissed() {
    return false;
  }

  @Override
  public RequestTarget getTarget() {
    return target;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
