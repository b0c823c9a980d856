/*
 * Prints an issued service invoice by passing its number to the printing class for the configured
 * city. The city id is loaded through Class_NFSe_Web_Services.WebService while still null, then
 * compared against fixed ids; an id with no match prints nothing and shows no message. Any
 * exception from loading or printing is shown in a dialog.
 */
package nfse;

import javax.swing.JOptionPane;

import nfse.ametista.Class_Imprime_NFSe_Ametista;
import nfse.chopinzinho.Class_Imprime_NFSe_Chopinzinho;
import nfse.clevelandia.Class_Imprime_NFSe_Clevelandia;
import nfse.crissiumal.Class_Imprime_NFSe_Crissiumal;
import nfse.frederico_westphalen.Class_Imprime_NFSe_Frederico_Westphalen;
import nfse.pato_branco.Class_Imprime_NFSe_Pato_Branco;
import nfse.porto_alegre.Class_Imprime_NFSe_Porto_Alegre;
import nfse.santa_rosa.Class_Imprime_NFSe_Santa_Rosa;
import nfse.santo_angelo.Class_Imprime_NFSe_Santo_Angelo;

public class Class_NFSe_Imprimir {

    public static void Imprimir_NFSe(String numero) {
        try {
            // Must run before the comparisons, which unbox CIDADE_ID; if it is still null
            // afterwards, the first comparison throws and the error ends in the dialog.
            if (Class_NFSe_Web_Services.CIDADE_ID == null) Class_NFSe_Web_Services.WebService();
            if (Class_NFSe_Web_Services.CIDADE_ID == 4776) {
                // Each branch hands the same invoice number to one city's Imprimir; supporting
                // another city takes a new branch and its import.
                Class_Imprime_NFSe_Frederico_Westphalen.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4617) {
                Class_Imprime_NFSe_Ametista.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4976) {
                Class_Imprime_NFSe_Santo_Angelo.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 3990) {
                Class_Imprime_NFSe_Clevelandia.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 3987) {
                Class_Imprime_NFSe_Chopinzinho.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4170) { // PATO BRANCO
                Class_Imprime_NFSe_Pato_Branco.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4928) { // PORTO ALEGRE
                Class_Imprime_NFSe_Porto_Alegre.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4970) { // SANTA ROSA
                Class_Imprime_NFSe_Santa_Rosa.Imprimir(numero);
            } else if (Class_NFSe_Web_Services.CIDADE_ID == 4725) { // CRISSIUMAL
                Class_Imprime_NFSe_Crissiumal.Imprimir(numero);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.toString());
        }
    }
}
