/*
 * Pairs an int status code with a typed payload, both public fields that the getters and setters
 * read and write directly.
 */
package unnamed;

/**
 * 结果类，包含状态码和返回的泛型数据
 */
public class Result<T> {

    public int code; // 状态码

    public T data; // 返回的数据

    /**
     * Leaves code at 0 and data at null until they are set.
     */
    public Result() {
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int value = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setData(T data) {
        long startTime = System.currentTimeMillis();
        this.data = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getData() {
        long startTime = System.currentTimeMillis();
        T value = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets only the code and leaves data null.
     */
    public Result(int code) {
        this(code, null);
    }

    /**
     * Assigns the fields directly, without the timing the setters add.
     */
    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
