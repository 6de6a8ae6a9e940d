/*
 * An empty interface: it declares no methods, so implementing it adds no obligations.
 */
package ads.mediation.listener;

public interface MediationAdCallback {
}
