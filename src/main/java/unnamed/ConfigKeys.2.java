package unnamed;

public interface ConfigKeys {
    interface Primary {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimaryChild {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Secondary {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SecondaryChild {
            String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
