/*
 * Reuses the batch console to cancel NFS-e: its own id list feeds the run loop, and each O.S. is
 * logged as cancelled or not.
 */
package nfse;

import java.util.ArrayList;
import java.util.List;

/* O console da emissao, cancelando cada O.S. da sua lista. */
public class Interface_Console_Cancelamento_Varias_NFSe extends Interface_Console_Envio_Varias_NFSe {

    /**
     * Hides the parent list, keeping the cancel and issue queues apart.
     */
    public static List<Integer> SERVICOS_ID = new ArrayList<>();

    public Interface_Console_Cancelamento_Varias_NFSe(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Cancelamento de NFS-e");
    }

    @Override
    protected List<Integer> Servicos_ID() {
        return SERVICOS_ID;
    }

    @Override
    protected String Processar(Integer id) {
        return Class_NFSe_Cancelar.Cancelar_NFSe(id) ? "NFS-e cancelada." : "NFS-e não cancelada.";
    }
}
