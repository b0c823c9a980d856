package servicos;

import java.awt.Dimension;

import javax.swing.JInternalFrame;

public class Class_Centralize_JInternalFrame {

    /* POSICIONA A JANELA FILHA NO CENTRO DA JANELA PAI */
    public static void CentralizaInternalFrame(JInternalFrame parent, JInternalFrame child) {
        Dimension pai = parent.getSize();
        Dimension filho = child.getSize();
        child.setLocation((pai.width - filho.width) / 2, (pai.height - filho.height) / 2);
    }
}
