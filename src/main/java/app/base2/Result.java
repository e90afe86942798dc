package app.base2;

public class Result {
}
