package unnamed;

import android.os.Bundle;

public class AdInfoBundle {
    private String source;
    private String name;
    private int priority;
    private int code;
    private float weight;


    public AdInfoBundle(Bundle bundle) {
       this.code = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
       this.name = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
       this.source = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
       this.priority = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
       this.weight = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getName(){
        long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042283L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return name;
    }

    public String getSource(){
        long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042283L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return source;
    }

    public int getPriority(){
        long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042283L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return code;
    }

    public float getWeight(){
        long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042283L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return weight;
    }

    public int getCode(){
        long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716174042283L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return priority;
    }

}
