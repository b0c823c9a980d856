package servicos;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import plugins.Class_Dinheiro_Document;
import plugins.Class_Formulario;
import plugins.Class_Quantidade_Document;

import variaveis.Class_Variaveis_Plugins;

/*
 * AS ABAS DA O.S. COMUNS A Interface_Ordem_Servico E Interface_Finaliza_Servico_Online (DADOS, PRODUTOS E SERVICOS):
 * CADA FORMULARIO GUARDA ESTES COMPONENTES NOS SEUS CAMPOS ESTATICOS, QUE AS CLASSES DE BUSCA E GRAVACAO LEEM.
 */
public class Interface_Abas_Servico extends JTabbedPane {

    protected JDateChooser txt_data, txt_data_termino;
    protected JLabel lbl_data_termino;
    protected JComboBox<String> txt_responsavel, txt_relevancia, txt_equipamento, txt_garantia, txt_setor, txt_cor, txt_servico_descricao;
    protected JTextField txt_placa, txt_numero_serie, txt_km, txt_ano;
    protected JTextArea txt_defeito, txt_texto;
    protected JTextField txt_produto_id, txt_produto_busca, txt_produto_quantidade, txt_produto_valor_venda, txt_produto_inf_add, txt_produto_subtotal;
    protected JTextField txt_servico_quantidade, txt_servico_valor, txt_servico_subtotal;
    protected JTable Table_Produtos, Table_Lista_Produtos, Table_Servicos;
    protected JButton btn_listar_produtos, btn_adicionar_produto, btn_remover_produto, btn_adicionar_servico, btn_remover_servico;
    private JLabel lbl_total_produtos, lbl_total_servicos;
    private final BooleanSupplier busca_direta;
    private final Runnable lista, total;

    /*
     * rotulo: o do segundo texto da aba Dados (Observações, Laudo Técnico); busca_direta: o Buscar_Produto do formulário;
     * lista: o que lista os produtos quando a busca direta não acha; total: o que atualiza o total do formulário
     */
    public Interface_Abas_Servico(String rotulo, BooleanSupplier busca_direta, Runnable lista, Runnable total) {
        this.busca_direta = busca_direta;
        this.lista = lista;
        this.total = total;
        initComponents(rotulo);
    }

    private void initComponents(String rotulo) {
        txt_data = new JDateChooser();
        txt_data_termino = new JDateChooser();
        lbl_data_termino = new JLabel("Término");
        txt_responsavel = new JComboBox<>();
        txt_relevancia = new JComboBox<>(new String[]{"Baixa", "Média", "Alta"});
        txt_equipamento = new JComboBox<>();
        txt_garantia = new JComboBox<>();
        txt_setor = new JComboBox<>();
        txt_cor = new JComboBox<>();
        txt_servico_descricao = new JComboBox<>();
        txt_placa = new JTextField(8);
        txt_numero_serie = new JTextField(12);
        txt_km = new JTextField(8);
        txt_ano = new JTextField(5);
        txt_defeito = new JTextArea(4, 40);
        txt_texto = new JTextArea(4, 40);
        txt_produto_id = new JTextField(5);
        txt_produto_busca = new JTextField(25);
        txt_produto_quantidade = new JTextField(7);
        txt_produto_valor_venda = new JTextField(8);
        txt_produto_inf_add = new JTextField(30);
        txt_produto_subtotal = new JTextField(8);
        txt_servico_quantidade = new JTextField(7);
        txt_servico_valor = new JTextField(8);
        txt_servico_subtotal = new JTextField(8);
        Table_Produtos = Class_Formulario.Tabela("ID", "Descrição", "Qtd", "Valor", "Subtotal", "Inf. Adicional");
        Table_Lista_Produtos = Class_Formulario.Tabela("ID", "Código", "Descrição", "Valor");
        Table_Servicos = Class_Formulario.Tabela("Descrição", "Qtd", "Valor", "Subtotal");
        btn_listar_produtos = new JButton("Buscar");
        btn_adicionar_produto = new JButton("Adicionar");
        btn_remover_produto = new JButton("Remover");
        btn_adicionar_servico = new JButton("Adicionar");
        btn_remover_servico = new JButton("Remover");
        lbl_total_produtos = new JLabel();
        lbl_total_servicos = new JLabel();

        setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_data.setDateFormatString("dd/MM/yyyy");
        txt_data_termino.setDateFormatString("dd/MM/yyyy");
        for (JComboBox<String> combo : java.util.List.of(txt_equipamento, txt_garantia, txt_setor, txt_cor, txt_servico_descricao)) {
            combo.setEditable(true);
            combo.setPrototypeDisplayValue("XXXXXXXXXXXXXXX");
        }
        txt_responsavel.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        txt_defeito.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_texto.setFont(new Font("Verdana", 0, 12)); // NOI18N
        txt_produto_id.setEditable(false);
        txt_produto_subtotal.setEditable(false);
        txt_servico_subtotal.setEditable(false);
        Limpar_Produto();
        Limpar_Servico();

        txt_produto_busca.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER && !busca_direta.getAsBoolean()) {
                    lista.run();
                }
            }
        });
        KeyAdapter subtotal = new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                Valor(txt_produto_subtotal, Digitos(Numero(txt_produto_quantidade) * Numero(txt_produto_valor_venda)));
                Valor(txt_servico_subtotal, Digitos(Numero(txt_servico_quantidade) * Numero(txt_servico_valor)));
            }
        };
        for (JTextField campo : java.util.List.of(txt_produto_quantidade, txt_produto_valor_venda, txt_servico_quantidade, txt_servico_valor)) {
            campo.addKeyListener(subtotal);
        }
        btn_listar_produtos.addActionListener(evt -> lista.run());
        Class_Formulario.Ao_Escolher(Table_Lista_Produtos, this::Selecionar_Produto);
        btn_adicionar_produto.addActionListener(evt -> Adicionar_Produto());
        btn_remover_produto.addActionListener(evt -> Remover(Table_Produtos));
        btn_adicionar_servico.addActionListener(evt -> Adicionar_Servico());
        btn_remover_servico.addActionListener(evt -> Remover(Table_Servicos));

        JPanel aba_dados = new JPanel(), aba_produtos = new JPanel(), aba_servicos = new JPanel();
        Class_Formulario.Linhas(aba_dados,
                new Component[]{new JLabel("Abertura"), txt_data, lbl_data_termino, txt_data_termino, new JLabel("Responsável"), txt_responsavel, new JLabel("Relevância"), txt_relevancia},
                new Component[]{new JLabel("Placa"), txt_placa, new JLabel("Veículo / Modelo / Equipamento"), txt_equipamento, new JLabel("Nº Série"), txt_numero_serie},
                new Component[]{new JLabel("KM"), txt_km, new JLabel("Cor"), txt_cor, new JLabel("Ano"), txt_ano, new JLabel("Garantia"), txt_garantia, new JLabel("Setor"), txt_setor},
                new Component[]{new JLabel("Defeito")},
                new Component[]{new JScrollPane(txt_defeito)},
                new Component[]{new JLabel(rotulo)},
                new Component[]{new JScrollPane(txt_texto)});
        Class_Formulario.Linhas(aba_produtos,
                new Component[]{new JLabel("Produto"), txt_produto_id, txt_produto_busca, btn_listar_produtos, new JLabel("Qtd"), txt_produto_quantidade, new JLabel("Valor"), txt_produto_valor_venda, new JLabel("Subtotal"), txt_produto_subtotal},
                new Component[]{new JLabel("Inf. Adicional"), txt_produto_inf_add, btn_adicionar_produto},
                new Component[]{Class_Formulario.Lista(Table_Lista_Produtos)},
                new Component[]{new JScrollPane(Table_Produtos)},
                new Component[]{btn_remover_produto, lbl_total_produtos});
        Class_Formulario.Linhas(aba_servicos,
                new Component[]{new JLabel("Serviço"), txt_servico_descricao, new JLabel("Qtd"), txt_servico_quantidade, new JLabel("Valor"), txt_servico_valor, new JLabel("Subtotal"), txt_servico_subtotal, btn_adicionar_servico},
                new Component[]{new JScrollPane(Table_Servicos)},
                new Component[]{btn_remover_servico, lbl_total_servicos});
        addTab("Dados", aba_dados);
        addTab("Produtos", aba_produtos);
        addTab("Serviços", aba_servicos);
    }

    // LISTA PARA ESCOLHER OS PRODUTOS QUE O FILTRO ACHA PELO TEXTO DA BUSCA (CODIGO, BARRAS, DESCRICAO...)
    protected void Listar_Produtos() {
        Class_Formulario.Listar(Table_Lista_Produtos, Class_Filtro_Produto_Servicos.Filtro_Produtos(txt_produto_busca.getText()), 1, 2, 4, 6);
    }

    // O PRODUTO ESCOLHIDO NA LISTA VAI PELO ID PARA A BUSCA DIRETA DO FORMULARIO
    protected void Selecionar_Produto() {
        if (Class_Formulario.Escolher(Table_Lista_Produtos, txt_produto_busca)) {
            busca_direta.getAsBoolean();
        }
    }

    private void Adicionar_Produto() {
        if (txt_produto_id.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Selecione um produto!");
            txt_produto_busca.grabFocus();
            return;
        }
        double quantidade = Numero(txt_produto_quantidade), valor = Numero(txt_produto_valor_venda);
        ((DefaultTableModel) Table_Produtos.getModel()).addRow(new Object[]{txt_produto_id.getText(), txt_produto_busca.getText(),
            Quantidade(quantidade), String.format("%.02f", valor), String.format("%.02f", quantidade * valor), txt_produto_inf_add.getText()});
        Limpar_Produto();
        total.run();
        txt_produto_busca.grabFocus();
    }

    private void Adicionar_Servico() {
        String descricao = String.valueOf(txt_servico_descricao.getSelectedItem()).replace("null", "").trim();
        if (descricao.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Informe o serviço!");
            txt_servico_descricao.grabFocus();
            return;
        }
        double quantidade = Numero(txt_servico_quantidade), valor = Numero(txt_servico_valor);
        ((DefaultTableModel) Table_Servicos.getModel()).addRow(new Object[]{descricao, Quantidade(quantidade).replace(",", "."),
            String.format("%.02f", valor).replace(",", "."), String.format("%.02f", quantidade * valor).replace(",", ".")});
        Limpar_Servico();
        total.run();
        txt_servico_descricao.grabFocus();
    }

    private void Remover(JTable tabela) {
        if (tabela.getSelectedRow() > -1) {
            ((DefaultTableModel) tabela.getModel()).removeRow(tabela.getSelectedRow());
            total.run();
        } else {
            JOptionPane.showMessageDialog(null, "Selecione um item!");
        }
    }

    private void Limpar_Produto() {
        txt_produto_id.setText("");
        txt_produto_busca.setText("");
        Um(txt_produto_quantidade);
        Valor(txt_produto_valor_venda, "0");
        txt_produto_inf_add.setText("");
        Valor(txt_produto_subtotal, "0");
    }

    private void Limpar_Servico() {
        txt_servico_descricao.setSelectedIndex(-1);
        Um(txt_servico_quantidade);
        Valor(txt_servico_valor, "0");
        Valor(txt_servico_subtotal, "0");
    }

    // SOMA DOS SUBTOTAIS NOS ROTULOS DAS ABAS E O TOTAL DA O.S. NO CAMPO DE VALOR DO FORMULARIO
    protected void Total(JTextField valor) {
        double produtos = Soma(Table_Produtos, 4), servicos = Soma(Table_Servicos, 3);
        lbl_total_produtos.setText("Total Produtos: R$ " + String.format("%.02f", produtos));
        lbl_total_servicos.setText("Total Serviços: R$ " + String.format("%.02f", servicos));
        Valor(valor, Digitos(produtos + servicos));
    }

    // OS DOCUMENTOS DE VALOR SO FORMATAM CERTO O TEXTO DADO A UM DOCUMENTO NOVO
    private static void Valor(JTextField campo, String digitos) {
        campo.setDocument(new Class_Dinheiro_Document());
        campo.setText(digitos);
    }

    private static void Um(JTextField campo) {
        campo.setDocument(new Class_Quantidade_Document());
        campo.setText(Quantidade(1.0).replaceAll("[^0-9]", ""));
    }

    private static double Soma(JTable tabela, int coluna) {
        double soma = 0;
        for (int i = 0; i < tabela.getRowCount(); i++) {
            soma += Double.parseDouble(String.valueOf(tabela.getValueAt(i, coluna)).replace(",", "."));
        }
        return soma;
    }

    private static double Numero(JTextField campo) {
        return Double.parseDouble(campo.getText().replace(".", "").replace(",", "."));
    }

    private static String Digitos(double valor) {
        return String.format("%.02f", valor).replaceAll("[^0-9-]", "");
    }

    private static String Quantidade(double quantidade) {
        return String.format("%.0" + Class_Variaveis_Plugins.CASAS_DECIMAIS_QNT + "f", quantidade);
    }
}
