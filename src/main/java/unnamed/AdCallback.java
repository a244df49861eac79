package unnamed;

public interface AdCallback {
}
