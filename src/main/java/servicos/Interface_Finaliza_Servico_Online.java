package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import plugins.Class_Formulario;

public class Interface_Finaliza_Servico_Online extends javax.swing.JInternalFrame {

    protected static JDateChooser txt_data;
    protected static JComboBox<String> txt_equipamento;
    protected static JComboBox<String> txt_garantia;
    protected static JComboBox<String> txt_setor;
    protected static JComboBox<String> txt_cor;
    protected static JComboBox<String> txt_relevancia;
    protected static JComboBox<String> txt_responsavel;
    protected static JComboBox<String> txt_servico_descricao;
    protected static JTextField txt_numero_serie;
    protected static JTextField txt_placa;
    protected static JTextField txt_km;
    protected static JTextField txt_ano;
    protected static JTextField txt_valor;
    protected static JTextArea txt_defeito;
    protected static JTextArea txt_laudo_tecnico;
    protected static JTextField txt_produto_busca;
    protected static JTextField txt_produto_id;
    protected static JTextField txt_produto_quantidade;
    protected static JTextField txt_produto_valor_venda;
    protected static JTable Table_Produtos;
    protected static JTable Table_Servicos;
    protected static Integer SERVICO_ONLINE_ID;
    protected static Interface_Abas_Servico abas;
    protected JButton btn_finalizar;

    // servico_online_id: a O.S. que o aplicativo finalizou
    public Interface_Finaliza_Servico_Online(Integer servico_online_id) {
        initComponents();
        SERVICO_ONLINE_ID = servico_online_id;
        Class_Busca_Complemento_Combo_Box_Online.Data();
        Class_Busca_Responsaveis.Responsaveis(txt_responsavel);
        Class_Busca_Servico_Online.Busca_Servico(servico_online_id);
    }

    private void initComponents() {
        abas = new Interface_Abas_Servico("Laudo Técnico", Class_Busca_Direta_Produto_Servico_Online::Buscar_Produto, () -> abas.Listar_Produtos(), Interface_Finaliza_Servico_Online::Total_Produtos);
        txt_data = abas.txt_data;
        txt_equipamento = abas.txt_equipamento;
        txt_garantia = abas.txt_garantia;
        txt_setor = abas.txt_setor;
        txt_cor = abas.txt_cor;
        txt_relevancia = abas.txt_relevancia;
        txt_responsavel = abas.txt_responsavel;
        txt_servico_descricao = abas.txt_servico_descricao;
        txt_numero_serie = abas.txt_numero_serie;
        txt_placa = abas.txt_placa;
        txt_km = abas.txt_km;
        txt_ano = abas.txt_ano;
        txt_defeito = abas.txt_defeito;
        txt_laudo_tecnico = abas.txt_texto;
        txt_produto_busca = abas.txt_produto_busca;
        txt_produto_id = abas.txt_produto_id;
        txt_produto_quantidade = abas.txt_produto_quantidade;
        txt_produto_valor_venda = abas.txt_produto_valor_venda;
        Table_Produtos = abas.Table_Produtos;
        Table_Servicos = abas.Table_Servicos;
        txt_valor = new JTextField(10);
        btn_finalizar = new JButton("Finalizar Serviço");

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Finalizar Serviço do App");
        abas.lbl_data_termino.setVisible(false);
        abas.txt_data_termino.setVisible(false);
        txt_valor.setEditable(false);
        txt_placa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                if (!evt.isTemporary()) {
                    Class_Busca_Informacoes_Placa_Online.Busca_Placa(txt_placa.getText().toUpperCase().trim());
                }
            }
        });
        btn_finalizar.addActionListener(this::btn_finalizarActionPerformed);

        Class_Formulario.Linhas(getContentPane(),
                new Component[]{abas},
                new Component[]{new JLabel("Total R$"), txt_valor, btn_finalizar});
        pack();
    }

    protected static void Total_Produtos() {
        abas.Total(txt_valor);
    }

    protected static void Total_Servicos() {
        abas.Total(txt_valor);
    }

    // GRAVA O QUE O TECNICO FEZ (LAUDO, PRODUTOS, SERVICOS) E FINALIZA A O.S. COMO O FORMULARIO DA O.S.
    private void btn_finalizarActionPerformed(ActionEvent evt) {
        if (JOptionPane.showConfirmDialog(null, "Deseja finalizar esse serviço?", "PERGUNTA DO SISTEMA", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION
                && Class_Salvar_Servico.Finaliza_Servico_Online(SERVICO_ONLINE_ID)) {
            boolean finalizada = Class_Encerrar_Servico.Encerrar_Servico(SERVICO_ONLINE_ID);
            Interface_Servicos.Servicos();
            if (finalizada) {
                JOptionPane.showMessageDialog(null, "Serviço finalizado com sucesso!");
                dispose();
            }
        }
    }
}
