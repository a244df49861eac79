package unnamed;

public class DelayedResultCallback<T> implements Callback2<T> {

    private final Callback2<T> delegate;
    private final Runnable deliverTask;
    private Runnable completion;


    public DelayedResultCallback(Callback2<T> delegate, int delayMillis, T data) {
      this.delegate =delegate;

       this.deliverTask = ()->deliver(data);
        // Deliver the given data after the delay unless a result arrives first.
        HandlerUtils.setMainDelayed(this.deliverTask, delayMillis);
    }

    private void deliver(Object data) {
        long startTime = System.currentTimeMillis();
		onResult((T) data);
        if (completion != null) {
            completion.run();
        }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042691L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}


    public void setCompletion(Runnable completion) {
        long startTime = System.currentTimeMillis();
		this.completion = completion;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042691L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}


    @Override
    public void onResult(T data) {
        long startTime = System.currentTimeMillis();
		HandlerUtils.removeMainCallbacks(deliverTask);
        if (delegate != null) {
            delegate.onResult(data);
        }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042691L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}
}
