/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package app.ad.nativeexpress.listener;

public interface AgreementDialogListener {}
