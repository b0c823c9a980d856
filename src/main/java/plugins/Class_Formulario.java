package plugins;

import banco_de_dados.Class_Conexao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.AbstractButton;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/*
 * PECAS DAS TELAS DE O.S.: O GroupLayout EM LINHAS, AS TABELAS NO PADRAO DE Interface_Servicos
 * E AS LISTAS DE ESCOLHA PREENCHIDAS PELOS SQL DOS FILTROS
 */
public class Class_Formulario {

    /* GroupLayout: CADA LINHA E UMA SEQUENCIA DE COMPONENTES LADO A LADO, AS LINHAS UMA ABAIXO DA OUTRA */
    public static void Linhas(Container painel, Component[]... linhas) {
        GroupLayout layout = new GroupLayout(painel);
        painel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(Alignment.LEADING);
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        for (Component[] linha : linhas) {
            GroupLayout.SequentialGroup h = layout.createSequentialGroup();
            boolean alta = false;
            for (Component c : linha) {
                alta |= c instanceof JScrollPane || c instanceof JTabbedPane;
            }
            GroupLayout.ParallelGroup v = layout.createParallelGroup(alta ? Alignment.LEADING : Alignment.BASELINE);
            for (Component c : linha) {
                c.setFont(new Font("Verdana", 0, 12)); // NOI18N
                boolean fixo = c instanceof JLabel || c instanceof AbstractButton;
                h.addComponent(c, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, fixo ? GroupLayout.PREFERRED_SIZE : Short.MAX_VALUE);
                v.addComponent(c, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, alta ? Short.MAX_VALUE : GroupLayout.PREFERRED_SIZE);
            }
            horizontal.addGroup(h);
            vertical.addGroup(v);
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
    }

    /* TABELA SOMENTE LEITURA COM AS COLUNAS DADAS */
    public static JTable Tabela(String... colunas) {
        JTable tabela = new JTable(new DefaultTableModel(new Object[][]{}, colunas) {
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        tabela.setBackground(new Color(243, 243, 246));
        tabela.setFont(new Font("Verdana", 0, 11)); // NOI18N
        tabela.setRowHeight(23);
        tabela.setSelectionBackground(new Color(211, 225, 236));
        tabela.setSelectionForeground(new Color(0, 0, 0));
        tabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabela.getTableHeader().setReorderingAllowed(false);
        return tabela;
    }

    /* PREENCHE A TABELA COM AS COLUNAS PEDIDAS DO RESULTADO DO SQL (NULO: NADA ENCONTRADO) E A MOSTRA COM A 1a LINHA SELECIONADA */
    public static void Listar(JTable tabela, String sql, int... colunas) {
        DefaultTableModel modelo = (DefaultTableModel) tabela.getModel();
        modelo.setNumRows(0);
        if (sql != null) {
            try (Connection conn = Class_Conexao.GetConnection(); PreparedStatement Pstmt = conn.prepareStatement(sql); ResultSet rs = Pstmt.executeQuery()) {
                while (rs.next()) {
                    Object[] linha = new Object[colunas.length];
                    for (int i = 0; i < colunas.length; i++) {
                        linha[i] = rs.getString(colunas[i]);
                    }
                    modelo.addRow(linha);
                }
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        }
        SwingUtilities.getAncestorOfClass(JScrollPane.class, tabela).setVisible(modelo.getRowCount() > 0);
        JInternalFrame janela = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, tabela);
        Dimension tamanho = janela.getPreferredSize();
        if (janela.getHeight() < tamanho.height) {
            janela.setSize(Math.max(janela.getWidth(), tamanho.width), tamanho.height);
        }
        janela.revalidate();
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Nenhum registro encontrado!");
        } else {
            tabela.setRowSelectionInterval(0, 0);
            tabela.grabFocus();
        }
    }

    /* LISTA DE ESCOLHA: A TABELA NUMA ROLAGEM QUE SO APARECE QUANDO HA O QUE ESCOLHER */
    public static JScrollPane Lista(JTable tabela) {
        JScrollPane lista = new JScrollPane(tabela);
        lista.setPreferredSize(new Dimension(600, 120));
        lista.setVisible(false);
        return lista;
    }

    /* ENTER NO CAMPO OU O BOTAO FAZEM A BUSCA */
    public static void Ao_Buscar(JTextField campo, JButton botao, Runnable busca) {
        campo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    busca.run();
                }
            }
        });
        botao.addActionListener(evt -> busca.run());
    }

    /* DUPLO CLIQUE OU ENTER NA TABELA ESCOLHE A LINHA SELECIONADA */
    public static void Ao_Escolher(JTable tabela, Runnable escolha) {
        tabela.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    escolha.run();
                }
            }
        });
        tabela.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    evt.consume();
                    escolha.run();
                }
            }
        });
    }

    /* A LINHA ESCOLHIDA DA LISTA VAI PARA OS CAMPOS (1a COLUNA NO 1o CAMPO...) E A LISTA SOME */
    public static boolean Escolher(JTable tabela, JTextField... campos) {
        int linha = tabela.getSelectedRow();
        if (linha < 0) {
            return false;
        }
        for (int i = 0; i < campos.length; i++) {
            campos[i].setText(String.valueOf(tabela.getValueAt(linha, i)));
        }
        SwingUtilities.getAncestorOfClass(JScrollPane.class, tabela).setVisible(false);
        return true;
    }
}
