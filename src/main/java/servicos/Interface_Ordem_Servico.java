package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import plugins.Class_Formulario;

import variaveis.Class_Variaveis_Servicos;

public class Interface_Ordem_Servico extends javax.swing.JInternalFrame {

    public static JTextField txt_cliente_id;
    public static JTextField txt_cliente_nome;
    public static JTextField txt_cliente_cpf;
    public static JDateChooser txt_data;
    public static JDateChooser txt_data_termino;
    public static JComboBox<String> txt_equipamento;
    public static JComboBox<String> txt_garantia;
    public static JComboBox<String> txt_setor;
    public static JComboBox<String> txt_cor;
    public static JComboBox<String> txt_relevancia;
    public static JComboBox<String> txt_responsavel;
    public static JTextField txt_numero_serie;
    public static JTextField txt_placa;
    public static JTextField txt_km;
    public static JTextField txt_ano;
    public static JTextField txt_valor;
    public static JTextArea txt_defeito;
    public static JTextArea txt_observacoes;
    public static JComboBox<String> txt_servico_descricao;
    public static JTextField txt_servico_quantidade;
    public static JTextField txt_servico_valor;
    public static JTextField txt_servico_subtotal;
    public static JTextField txt_produto_id;
    public static JTextField txt_produto_busca;
    public static JTextField txt_produto_quantidade;
    public static JTextField txt_produto_valor_venda;
    public static JTextField txt_produto_inf_add;
    public static JTextField txt_produto_subtotal;
    public static JTable Table_Produtos;
    public static JTable Table_Servicos;
    public static JDesktopPane desktop;
    public static Integer SERVICO_ID;
    public static Integer ORCAMENTO_ID;
    public static boolean CLOSE = false;
    protected static Interface_Abas_Servico abas;
    protected JTable Table_Clientes;
    protected JButton btn_buscar_cliente;
    protected JButton btn_salvar;
    protected JButton btn_finalizar;

    // servico_id: a O.S. a abrir; null = Nova O.S.
    public Interface_Ordem_Servico(Integer servico_id) {
        initComponents();
        Class_Busca_Complemento_Combo_Box.Data();
        Class_Busca_Responsaveis.Responsaveis(txt_responsavel);
        if (servico_id != null) {
            Class_Busca_Servico.Busca_Servico(servico_id);
        } else {
            Class_Limpar_Campos.Limpar_Campos();
        }
    }

    private void initComponents() {
        abas = new Interface_Abas_Servico("Observações", Class_Busca_Direta_Produto_Servico::Buscar_Produto, Interface_Ordem_Servico::Listar_Produtos, Interface_Ordem_Servico::Total_Produtos);
        txt_data = abas.txt_data;
        txt_data_termino = abas.txt_data_termino;
        txt_equipamento = abas.txt_equipamento;
        txt_garantia = abas.txt_garantia;
        txt_setor = abas.txt_setor;
        txt_cor = abas.txt_cor;
        txt_relevancia = abas.txt_relevancia;
        txt_responsavel = abas.txt_responsavel;
        txt_numero_serie = abas.txt_numero_serie;
        txt_placa = abas.txt_placa;
        txt_km = abas.txt_km;
        txt_ano = abas.txt_ano;
        txt_defeito = abas.txt_defeito;
        txt_observacoes = abas.txt_texto;
        txt_servico_descricao = abas.txt_servico_descricao;
        txt_servico_quantidade = abas.txt_servico_quantidade;
        txt_servico_valor = abas.txt_servico_valor;
        txt_servico_subtotal = abas.txt_servico_subtotal;
        txt_produto_id = abas.txt_produto_id;
        txt_produto_busca = abas.txt_produto_busca;
        txt_produto_quantidade = abas.txt_produto_quantidade;
        txt_produto_valor_venda = abas.txt_produto_valor_venda;
        txt_produto_inf_add = abas.txt_produto_inf_add;
        txt_produto_subtotal = abas.txt_produto_subtotal;
        Table_Produtos = abas.Table_Produtos;
        Table_Servicos = abas.Table_Servicos;
        desktop = new JDesktopPane();
        txt_cliente_id = new JTextField(5);
        txt_cliente_nome = new JTextField(30);
        txt_cliente_cpf = new JTextField(14);
        txt_valor = new JTextField(10);
        btn_buscar_cliente = new JButton("Buscar");
        btn_salvar = new JButton("Salvar");
        btn_finalizar = new JButton("Finalizar O.S.");
        Table_Clientes = Class_Formulario.Tabela("ID", "Cliente", "CPF/CNPJ");

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Ordem de Serviço");
        desktop.setBackground(new Color(252, 252, 252));
        txt_cliente_id.setEditable(false);
        txt_cliente_cpf.setEditable(false);
        txt_valor.setEditable(false);

        Class_Formulario.Ao_Buscar(txt_cliente_nome, btn_buscar_cliente, this::Buscar_Cliente);
        Class_Formulario.Ao_Escolher(Table_Clientes, this::Selecionar_Cliente);
        txt_placa.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                if (!evt.isTemporary()) {
                    Buscar_Placa();
                }
            }
        });
        btn_salvar.addActionListener(this::btn_salvarActionPerformed);
        btn_finalizar.addActionListener(this::btn_finalizarActionPerformed);

        Class_Formulario.Linhas(desktop,
                new Component[]{new JLabel("Cliente"), txt_cliente_id, txt_cliente_nome, btn_buscar_cliente, new JLabel("CPF/CNPJ"), txt_cliente_cpf},
                new Component[]{Class_Formulario.Lista(Table_Clientes)},
                new Component[]{abas},
                new Component[]{new JLabel("Total R$"), txt_valor, btn_salvar, btn_finalizar});
        getContentPane().add(desktop);
        pack();
    }

    private void Buscar_Cliente() {
        Class_Formulario.Listar(Table_Clientes, Class_Filtro_Servico_Clientes.Filtro_Clientes(txt_cliente_nome.getText()), 1, 2, 3);
    }

    protected void Selecionar_Cliente() {
        if (Class_Formulario.Escolher(Table_Clientes, txt_cliente_id, txt_cliente_nome, txt_cliente_cpf)) {
            txt_placa.grabFocus();
        }
    }

    // BUSCA O VEICULO E O DONO PELA PLACA (PLACA NOVA ABRE O CADASTRO DE VEICULO)
    public static void Buscar_Placa() {
        if (!txt_placa.getText().trim().isEmpty()) {
            Class_Busca_Informacoes_Placa.Busca_Placa(txt_placa.getText().toUpperCase().trim(), desktop.getSize());
        }
    }

    // COM MODO_CDV "S" OS PRODUTOS SAO AS PECAS DAS SUCATAS
    private static void Listar_Produtos() {
        if (Class_Variaveis_Servicos.MODO_CDV.equals("S")) {
            try {
                JInternalFrame view = new Interface_Busca_Produto_CDV();
                desktop.add(view);
                Class_Centralize_JInternalFrameCadPlaca.CentralizaInternalFrame(desktop.getSize(), view);
                view.setSelected(true);
                view.setVisible(true);
            } catch (PropertyVetoException e) {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        } else {
            abas.Listar_Produtos();
        }
    }

    protected static void Total_Produtos() {
        abas.Total(txt_valor);
    }

    protected static void Total_Servicos() {
        abas.Total(txt_valor);
    }

    // GRAVA A O.S. NOVA OU ALTERADA; DEVOLVE O OS_ID, OU NULL QUANDO NAO GRAVOU
    private Integer Salvar() {
        if (txt_cliente_id.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Selecione o cliente!");
            txt_cliente_nome.grabFocus();
            return null;
        }
        Integer id = SERVICO_ID;
        if (id == null) {
            id = Class_Salvar_Servico.Salvar_Servico();
        } else if (!Class_Salvar_Servico.Update_Servico(id)) {
            id = 0;
        }
        if (CLOSE) {
            CLOSE = false;
            dispose();
        }
        return id > 0 ? id : null;
    }

    private void btn_salvarActionPerformed(ActionEvent evt) {
        if (Salvar() != null) {
            Interface_Servicos.Servicos();
            JOptionPane.showMessageDialog(null, "O.S. salva com sucesso!");
        }
    }

    private void btn_finalizarActionPerformed(ActionEvent evt) {
        if (JOptionPane.showConfirmDialog(null, "Deseja finalizar essa O.S.?", "PERGUNTA DO SISTEMA", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            Integer id = Salvar();
            if (id != null) {
                boolean finalizada = Class_Encerrar_Servico.Encerrar_Servico(id);
                Interface_Servicos.Servicos();
                if (finalizada) {
                    JOptionPane.showMessageDialog(null, "O.S. finalizada com sucesso!");
                }
            }
        }
    }
}
