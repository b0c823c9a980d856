/*
 * Swing document for amount fields that rewrites its whole text after every change. Insertions,
 * deletions and replacements all go through replace, which splices the edit into the current text.
 * Formatar then keeps only the digits, places the last ones to the right of the decimal comma and
 * groups thousands with dots.
 */
package plugins;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*
 * DOCUMENTO DE CAMPOS DE VALOR: OS DIGITOS ENTRAM PELA DIREITA ("1234" MOSTRA "12,34")
 */
public class Class_Dinheiro_Document extends PlainDocument {

    /**
     * Number of digits after the comma; zero gives whole numbers with no comma.
     */
    private final int casas;

    public Class_Dinheiro_Document() {
        this(2);
    }

    protected Class_Dinheiro_Document(int casas) {
        this.casas = casas;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        replace(offs, 0, str, a);
    }

    @Override
    public void remove(int offs, int len) throws BadLocationException {
        replace(offs, len, "", null);
    }

    @Override
    public void replace(int offs, int len, String str, AttributeSet a) throws BadLocationException {
        String texto = getText(0, getLength());
        Formatar(texto.substring(0, offs) + (str == null ? "" : str) + texto.substring(offs + len));
    }

    private void Formatar(String texto) throws BadLocationException {
        boolean negativo = texto.startsWith("-");
        String digitos = texto.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        while (digitos.length() <= casas) {
            digitos = "0" + digitos;
        }
        // Example with two places: "1234567" gives inteiro "12345" and the text "12.345,67"; an
        // empty field is padded to "000" and shows "0,00".
        String inteiro = digitos.substring(0, digitos.length() - casas);
        StringBuilder agrupado = new StringBuilder();
        for (int i = 0; i < inteiro.length(); i++) {
            if (i > 0 && (inteiro.length() - i) % 3 == 0) {
                agrupado.append('.');
            }
            agrupado.append(inteiro.charAt(i));
        }
        if (casas > 0) {
            agrupado.append(',').append(digitos.substring(inteiro.length()));
        }
        // The superclass methods are called here so the rewrite does not re-enter the overridden
        // replace and loop.
        super.remove(0, getLength());
        super.insertString(0, (negativo ? "-" : "") + agrupado, null);
    }
}
