// Stand-in for the store's in-app billing purchase, which no registry here serves.
package evrorel.meteoright.util;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
