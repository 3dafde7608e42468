// Stand-in for the store's in-app billing result, which no registry here serves.
package evrorel.meteoright.util;

public class IabResult {

    public static final int OK = 0;
    public static final int FAILED = 1;

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
