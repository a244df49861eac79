package unnamed;

public interface ConfigKeys {

    public static final String primaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

}
