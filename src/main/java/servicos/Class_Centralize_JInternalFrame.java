package servicos;

import java.awt.Dimension;

import javax.swing.JInternalFrame;

public class Class_Centralize_JInternalFrame {

    /* POSICIONA A JANELA FILHA NO CENTRO DA JANELA PAI */
    public static void CentralizaInternalFrame(JInternalFrame parent, JInternalFrame child) {
        Dimension pai = parent.getSize();
        Dimension filho = child.getSize();
        child.setLocation(Math.max(0, (pai.width - filho.width) / 2), Math.max(0, (pai.height - filho.height) / 2));
    }
}
