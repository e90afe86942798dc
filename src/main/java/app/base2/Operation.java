package app.base2;

abstract public class Operation {

    abstract public void setCallback(Callback callback);

    public abstract Result getResult();
}
