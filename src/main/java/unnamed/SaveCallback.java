/*
 * One-method callback that receives a path string through onSaved.
 */
package unnamed;

public interface SaveCallback
{

    public abstract void onSaved(String path);
}
