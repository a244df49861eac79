/*
 * Keeps one process-wide, in-memory list of DebugModel objects that callers read, append to and
 * clear. getInstance creates the single instance lazily. The constructor stores nothing from the
 * Context it receives, so later calls with another context return the same store. addModel and
 * clearModels return the store so calls can be chained.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {

    private final List<DebugModel> models = new ArrayList<>();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DebugModelStore instance;

    private DebugModelStore(Context context) {
    }

    /**
     * Checks once without the lock and again inside the class lock, so two threads racing on the
     * first call still create only one store.
     */
    public static DebugModelStore getInstance(Context application) {
        long srartTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DebugModelStore.class) {
                if (instance == null) {
                    instance = new DebugModelStore(application);
                }
            }
        }
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044519L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the backing list itself, so changes made through it, addModel or clearModels are
     * seen by every holder.
     */
    public List<DebugModel> getModels() {
        long srartTime = System.currentTimeMillis();
        List<DebugModel> result = models;
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044520L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public DebugModelStore addModel(DebugModel model) {
        long srartTime = System.currentTimeMillis();
        models.add(model);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044520L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModel(long id) {
        long srartTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044520L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public DebugModelStore clearModels() {
        long srartTime = System.currentTimeMillis();
        models.clear();
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044519L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void notifyModel(DebugModel model) {
        long srartTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044520L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long srartTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174044520L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
