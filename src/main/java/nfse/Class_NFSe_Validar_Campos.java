/*
 * Checks the NFS-e form fields held in Interface_NFSe's static components before emission, in
 * three groups: general data, service values, then the service taker. Each check reads widget
 * state directly, so the form must already be built and filled. Groups run in order and stop at
 * the first failure, which shows exactly one dialog naming that field. Any result other than true
 * means the caller should not go on.
 */
package nfse;

import javax.swing.JOptionPane;

public class Class_NFSe_Validar_Campos {

    /**
     * Returns true only when all three groups pass; the nesting means a later group is never run,
     * and never shows a message, once an earlier one fails.
     */
    protected static boolean Validar_Campos() {
        boolean info = false;
        if (Validar_Dados_Gerais()) {
            if (Validar_Valores_Servicos()) {
                if (Validar_Tomador()) {
                    info = true;
                }
            }
        }
        return info;
    }

    /**
     * Each nested level tests one field, so the first empty or malformed field decides the message
     * and the rest are skipped.
     */
    private static boolean Validar_Dados_Gerais() {
        boolean info = false;
        if (!Interface_NFSe.txt_os_id.getText().trim().isEmpty()) {
            if (!Interface_NFSe.txt_numero_lote.getText().trim().isEmpty()) {
                if (!Interface_NFSe.txt_serie.getText().trim().isEmpty()) {
                    // A combo box reports index -1 when nothing is selected, so ">= 0" means any
                    // choice was made.
                    if (Interface_NFSe.txt_tipo.getSelectedIndex() >= 0) {
                        if (Interface_NFSe.txt_status.getSelectedIndex() >= 0) {
                            if (Interface_NFSe.txt_iss_retido.getSelectedIndex() >= 0) {
                                if (!Interface_NFSe.txt_codigo_servico.getText().trim().isEmpty()) {
                                    if (!Interface_NFSe.txt_natureza_operacao.getText().trim().isEmpty()) {
                                        if (!Interface_NFSe.txt_cod_trib_municipio.getText().trim().isEmpty()) {
                                            // Formatting characters are stripped before counting,
                                            // so "12.345-678" counts as 8 digits and passes as a
                                            // CEP, while an IBGE code must give exactly 7 digits.
                                            if (Interface_NFSe.txt_cep_inscidencia.getText().replaceAll("[^0-9]", "").length() == 8) {
                                                if (Interface_NFSe.txt_ibge_inscidencia.getText().replaceAll("[^0-9]", "").length() == 7) {
                                                    if (Interface_NFSe.txt_cep_prestacao.getText().replaceAll("[^0-9]", "").length() == 8) {
                                                        if (Interface_NFSe.txt_ibge_prestacao.getText().replaceAll("[^0-9]", "").length() == 7) {
                                                            if (Interface_NFSe.txt_exigibilidade_iss.getSelectedIndex() >= 0) {
                                                                if (Interface_NFSe.txt_optante_simples_nacional.getSelectedIndex() >= 0) {
                                                                    if (Interface_NFSe.txt_incentivo_fiscal.getSelectedIndex() >= 0) {
                                                                        if (Interface_NFSe.txt_regime_tributacao.getSelectedIndex() >= 0) {
                                                                            info = true;
                                                                        } else {
                                                                            JOptionPane.showMessageDialog(null, "Informe o regime de tributação!");
                                                                        }
                                                                    } else {
                                                                        JOptionPane.showMessageDialog(null, "Informe se existe incentivo fiscal!");
                                                                    }
                                                                } else {
                                                                    JOptionPane.showMessageDialog(null, "Informe se o emissor é optante do simples nacional!");
                                                                }
                                                            } else {
                                                                JOptionPane.showMessageDialog(null, "Informe se a NFS-e possui exigibilidade de ISS!");
                                                            }
                                                        } else {
                                                            JOptionPane.showMessageDialog(null, "IBGE do município de prestação inválido!");
                                                        }
                                                    } else {
                                                        JOptionPane.showMessageDialog(null, "CEP do município de prestação inválido!");
                                                    }
                                                } else {
                                                    JOptionPane.showMessageDialog(null, "IBGE do município de inscidência inválido!");
                                                }
                                            } else {
                                                JOptionPane.showMessageDialog(null, "CEP do município de inscidência inválido!");
                                            }
                                        } else {
                                            JOptionPane.showMessageDialog(null, "Informe o código de tributação do município!");
                                        }
                                    } else {
                                        JOptionPane.showMessageDialog(null, "Informe a natureza da operação!");
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(null, "Informe o código do serviço!");
                                }
                            } else {
                                JOptionPane.showMessageDialog(null, "Informe se o ISS ficou retido!");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Informe o status da NFS-e!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Informe o tipo de serviço prestado!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Informe a série do lote!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Informe o número do lote!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Informe o ID da Ordem de Serviço!");
        }
        return info;
    }

    /**
     * Checks the service value, tax rate, description and service date, in that order.
     */
    private static boolean Validar_Valores_Servicos() {
        boolean info = false;
        // The text is read in Brazilian number format: "1.234,56" loses its thousands dots to give
        // "1234,56", then the comma becomes a decimal point, giving 1234.56. Empty or non-numeric
        // text makes parseDouble throw NumberFormatException, which this method does not catch.
        if (Double.parseDouble(Interface_NFSe.txt_valor_servicos.getText().replace(".", "").replace(",", ".")) > 0) {
            // Same conversion as the value above; a rate of "0,00" parses to 0.0 and fails the
            // check.
            if (Double.parseDouble(Interface_NFSe.txt_aliquota.getText().replace(".", "").replace(",", ".")) > 0) {
                if (!Interface_NFSe.txt_descricao_servico.getText().trim().isEmpty()) {
                    // getDate returns null when no date is picked, which is what this test
                    // catches.
                    if (Interface_NFSe.txt_data_prestacao.getDate() != null) {
                        info = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "Informa a Data de Prestação do Serviço!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Informe a descrição do serviço prestado!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "O alíquota do serviço deve ser maior que zero!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "O valor do serviço deve ser maior que zero!");
        }
        return info;
    }

    /**
     * Checks the service taker's name, tax ID, address, city, CEP and IBGE code.
     */
    private static boolean Validar_Tomador() {
        boolean info = false;
        if (!Interface_NFSe.txt_cliente_nome.getText().trim().isEmpty()) {
            // The document is accepted if it has 11 digits (CPF) or 14 digits (CNPJ) once
            // punctuation is removed; any other count fails.
            if ((Interface_NFSe.txt_cliente_cpf.getText().replaceAll("[^0-9]", "").length() == 11)
                    || (Interface_NFSe.txt_cliente_cpf.getText().replaceAll("[^0-9]", "").length() == 14)) {
                if (!Interface_NFSe.txt_cliente_logradouro.getText().trim().isEmpty()) {
                    if (!Interface_NFSe.txt_cliente_bairro.getText().trim().isEmpty()) {
                        if (!Interface_NFSe.txt_cliente_numero.getText().trim().isEmpty()) {
                            // The city is taken from the combo text after its last "(": for an
                            // item ending in "(123)" the substring is "123)", and stripping
                            // non-digits leaves "123". Without a "(" the index is -1 and the
                            // substring starts at 0, so every digit in the whole text is used.
                            Integer index = String.valueOf(Interface_NFSe.txt_cliente_cidade.getSelectedItem()).lastIndexOf("(");
                            Integer length = String.valueOf(Interface_NFSe.txt_cliente_cidade.getSelectedItem()).length();
                            // With no selected item, String.valueOf gives "null", which has no
                            // digits, so id is empty and the city message is shown.
                            String id = String.valueOf(Interface_NFSe.txt_cliente_cidade.getSelectedItem()).substring(index + 1, length).replaceAll("[^0-9]", "");
                            // The empty check must come first, since parseInt throws on an empty
                            // string; it also throws if id has too many digits to fit in an int.
                            if (!id.isEmpty() && Integer.parseInt(id) > 0) {
                                if (Interface_NFSe.txt_cliente_cep.getText().replaceAll("[^0-9]", "").length() == 8) {
                                    if (Interface_NFSe.txt_cliente_ibge.getText().replaceAll("[^0-9]", "").length() == 7) {
                                        info = true;
                                    } else {
                                        JOptionPane.showMessageDialog(null, "Informe o IBGE do tomador!");
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(null, "Informe o CEP do tomador!");
                                }
                            } else {
                                JOptionPane.showMessageDialog(null, "Informe a cidade e a UF do tomador!");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Informe o número do endereço do cliente!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Informe o bairro do tomador!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Informe o logradouro do tomador!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Informe o CPF/CNPJ do tomador!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Informe o nome do tomador!");
        }
        return info;
    }

}
