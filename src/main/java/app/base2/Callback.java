package app.base2;

public interface Callback {
}
